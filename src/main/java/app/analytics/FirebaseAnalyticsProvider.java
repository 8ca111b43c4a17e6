/*
 * Lazily creates one FirebaseAnalytics instance per process with double-checked locking, then
 * returns that cached instance on every later call.
 */
package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.c_2;
import com.google.firebase.m_2;

/**
 * Provides a lazily created, cached FirebaseAnalytics instance.
 */
public abstract class FirebaseAnalyticsProvider {

    private static volatile FirebaseAnalytics analyticsInstance = null;
    private static final Object lock = new Object();

    public static final FirebaseAnalytics getAnalytics(c_2 firebase) {
        if (analyticsInstance == null) {
            synchronized (lock) {
                // The second check inside the lock stops two racing threads from both creating an
                // instance; volatile makes the write visible to readers that skip the lock.
                if (analyticsInstance == null) {
                    analyticsInstance = FirebaseAnalytics.getInstance(m_2.a(c_2.a).k());
                }
            }
        }
        return analyticsInstance;
    }
}
