// Stand-in for Firebase Remote Config's settings: its backend can't be had here (see FirebaseRemoteConfig).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    private final long minimumFetchIntervalInSeconds;

    private FirebaseRemoteConfigSettings(long seconds) {
        minimumFetchIntervalInSeconds = seconds;
    }

    public long getMinimumFetchIntervalInSeconds() {
        return minimumFetchIntervalInSeconds;
    }

    public static class Builder {
        private long seconds = 12 * 3600;

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            // Negative values are kept here; Firebase rejects them with IllegalArgumentException.
            this.seconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(seconds);
        }
    }
}
