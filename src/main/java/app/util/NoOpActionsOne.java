package app.util;

/**
 * No-op action.
 */
public abstract class NoOpActionsOne {

    /**
     * Has no side effects; repeated calls from any thread change nothing.
     */
    public static void doNothing() {
        // Intentionally empty
    }
}
