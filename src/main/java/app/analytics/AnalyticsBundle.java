/*
 * Wraps one Android Bundle and fills it with typed event parameters; getBundle hands out that same
 * live Bundle, so later puts still change what callers hold.
 */
package app.analytics;

import android.os.Bundle;

/**
 * Builds a Bundle of event parameters.
 */
public final class AnalyticsBundle {

    private final Bundle bundle = new Bundle();

    public final Bundle getBundle() {
        return bundle;
    }

    public final void putString(String key, String value) {
        bundle.putString(key, value);
    }

    public final void putDouble(String key, double value) {
        bundle.putDouble(key, value);
    }

    public final void putLong(String key, long value) {
        bundle.putLong(key, value);
    }
}
