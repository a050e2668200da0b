// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings and its Builder. Without a
// server there is no fetch to throttle, so the built settings carry nothing.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        // 12 hours, the library's default.
        private long minimumFetchIntervalInSeconds = 43200L;

        /** With the setter, lets Kotlin write {@code minimumFetchIntervalInSeconds = 10}. */
        public long getMinimumFetchIntervalInSeconds() {
            return minimumFetchIntervalInSeconds;
        }

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
