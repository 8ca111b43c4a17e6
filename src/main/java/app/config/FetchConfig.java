package app.config;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

/**
 * {@code FetchConfig} holds the settings used when fetching config.
 */
public class FetchConfig {

    /**
     * Returns the fetch connection timeout.
     */
    public long getFetchTimeout() {
        return fetchTimeout;
    }

    private final long fetchTimeout;
    private final long minimumFetchInterval;

    public long getMinimumFetchInterval() {
        return minimumFetchInterval;
    }

    private FetchConfig(FetchConfig.Builder builder) {
        fetchTimeout = builder.fetchTimeout;
        minimumFetchInterval = builder.minimumFetchInterval;
    }


    /**
     * Starts from defaults, and each setter rejects negative input, so an instance never holds a
     * negative value that came through a setter.
     */
    public static class Builder {

        /**
         * Used when setFetchTimeout is never called.
         */
        private long fetchTimeout = 60;
        /**
         * Used when setMinimumFetchInterval is never called.
         */
        private long minimumFetchInterval = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;

        public FetchConfig build() {
            return new FetchConfig(this);
        }

        /**
         * @param fetchTimeout fetch connection timeout; must not be negative.
         */
        public FetchConfig.Builder setFetchTimeout(long fetchTimeout) {
            // Zero is accepted; only negative values throw.
            if (fetchTimeout < 0) {
                String errMsg = String.format("Fetch connection timeout has to be a non-negative number. %d is"
                        + " an invalid argument", fetchTimeout);
                throw new IllegalArgumentException(errMsg);
            }

            this.fetchTimeout = fetchTimeout;
            return this;
        }

        /**
         * @param minimumFetchInterval minimum interval between fetches; must not be negative.
         */
        public FetchConfig.Builder setMinimumFetchInterval(long minimumFetchInterval) {
            // As with the timeout, zero is accepted and only negative values throw.
            if (minimumFetchInterval < 0) {
                String errMsg = "Minimum interval between fetches has to be a non-negative number. "
                        + minimumFetchInterval + " is an invalid argument";
                throw new IllegalArgumentException(errMsg);
            }

            this.minimumFetchInterval = minimumFetchInterval;
            return this;
        }
    }
}
