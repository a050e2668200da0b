// Stand-in for the Google Mobile Ads SDK's AdRequest: a request for an ad unit. Every request is
// filled with the same placeholder, so the unit id is not kept.
package com.google.android.libraries.ads.mobile.sdk.common;

public class AdRequest {
    protected AdRequest() {
    }

    public static final class Builder {
        public Builder(String adUnitId) {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
