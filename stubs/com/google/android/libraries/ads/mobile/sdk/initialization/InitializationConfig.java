// Stand-in for the Google Mobile Ads SDK's InitializationConfig: the app id to initialize with. The
// stand-in SDK serves every app alike, so the id is not kept.
package com.google.android.libraries.ads.mobile.sdk.initialization;

public final class InitializationConfig {
    private InitializationConfig() {
    }

    public static final class Builder {
        public Builder(String applicationId) {
        }

        public InitializationConfig build() {
            return new InitializationConfig();
        }
    }
}
