package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

/**
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (the library is not served
 * here): the settings used when fetching config.
 */
public class FirebaseRemoteConfigSettings {

    /**
     * Returns the fetch connection timeout.
     */
    public long getFetchTimeoutInSeconds() {
        return fetchTimeout;
    }

    private final long fetchTimeout;
    private final long minimumFetchInterval;

    public long getMinimumFetchIntervalInSeconds() {
        return minimumFetchInterval;
    }

    private FirebaseRemoteConfigSettings(FirebaseRemoteConfigSettings.Builder builder) {
        fetchTimeout = builder.fetchTimeout;
        minimumFetchInterval = builder.minimumFetchInterval;
    }


    /**
     * Starts from defaults, and each setter rejects negative input, so an instance never holds a
     * negative value that came through a setter.
     */
    public static class Builder {

        /**
         * Used when setFetchTimeoutInSeconds is never called.
         */
        private long fetchTimeout = 60;
        /**
         * Used when setMinimumFetchIntervalInSeconds is never called.
         */
        private long minimumFetchInterval = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }

        public long getFetchTimeoutInSeconds() {
            return fetchTimeout;
        }

        public long getMinimumFetchIntervalInSeconds() {
            return minimumFetchInterval;
        }

        /**
         * @param fetchTimeout fetch connection timeout; must not be negative.
         */
        public FirebaseRemoteConfigSettings.Builder setFetchTimeoutInSeconds(long fetchTimeout) {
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
        public FirebaseRemoteConfigSettings.Builder setMinimumFetchIntervalInSeconds(long minimumFetchInterval) {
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
