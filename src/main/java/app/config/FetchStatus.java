package app.config;

/**
 * FetchStatus exposes a status code.
 */
public interface FetchStatus {
    /**
     * Returns the status code; this interface does not define its possible values.
     */
    int getStatus();
}
