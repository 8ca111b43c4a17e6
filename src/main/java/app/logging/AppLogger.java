/*
 * Static wrappers that forward each message to the Logger facade at a fixed priority. The class
 * holds no state, and its private constructor keeps it from being instantiated.
 */
package app.logging;

import android.os.Bundle;

import com.orhanobut.logger.Logger;

/**
 * The app's log calls, written to the Logger whose adapter FotApp adds at start.
 */
public final class AppLogger {

    private AppLogger() {
    }

    public static void d(String message) {
        Logger.d(message);
    }

    public static void v(String message) {
        Logger.v(message);
    }

    /**
     * Logs at debug priority, the same as d.
     */
    public static void log(String message) {
        Logger.d(message);
    }

    public static void log(String tag, String message) {
        Logger.t(tag).d(message);
    }

    public static void logInfo(String message) {
        Logger.i(message);
    }

    public static void logError(String message) {
        Logger.e(message);
    }

    /**
     * Logger.e takes the throwable first and the message second, so the stack trace is logged with
     * the text.
     */
    public static void logError(String message, Throwable throwable) {
        Logger.e(throwable, message);
    }

    public static void logException(String message, Throwable throwable) {
        Logger.e(throwable, message);
    }

    public static void logBundle(Bundle bundle) {
        // Logs one debug line per key as key = value. An empty bundle logs nothing.
        for (String key : bundle.keySet()) {
            Logger.d(key + " = " + bundle.get(key));
        }
    }
}
