// Stand-in for the Google Mobile Ads SDK's BannerAdRequest: an ad request with a banner size.
package com.google.android.libraries.ads.mobile.sdk.banner;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;

public final class BannerAdRequest extends AdRequest {
    final AdSize adSize;

    private BannerAdRequest(AdSize adSize) {
        this.adSize = adSize;
    }

    public static final class Builder {
        private final AdSize adSize;

        public Builder(String adUnitId, AdSize adSize) {
            this.adSize = adSize;
        }

        public BannerAdRequest build() {
            return new BannerAdRequest(adSize);
        }
    }
}
