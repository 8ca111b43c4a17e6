package app.util;

/**
 * No-op action.
 */
public abstract class NoOpActionsTwo {

    /**
     * Body is empty; any call returns at once without side effects.
     */
    public static void doNothing() {
        // Intentionally empty
    }
}
