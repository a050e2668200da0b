// Stand-in for the Google Mobile Ads SDK's NativeAdRequest: ad unit, ad types and AdChoices
// corner.
package com.google.android.libraries.ads.mobile.sdk.nativead;

import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesPlacement;

import java.util.List;

public final class NativeAdRequest {
    private final String adUnitId;
    private final List<NativeAd.NativeAdType> nativeAdTypes;
    private final AdChoicesPlacement adChoicesPlacement;

    private NativeAdRequest(String adUnitId, List<NativeAd.NativeAdType> nativeAdTypes,
            AdChoicesPlacement adChoicesPlacement) {
        this.adUnitId = adUnitId;
        this.nativeAdTypes = nativeAdTypes;
        this.adChoicesPlacement = adChoicesPlacement;
    }

    public static final class Builder {
        private final String adUnitId;
        private final List<NativeAd.NativeAdType> nativeAdTypes;
        private AdChoicesPlacement adChoicesPlacement = AdChoicesPlacement.TOP_LEFT;

        public Builder(String adUnitId, List<NativeAd.NativeAdType> nativeAdTypes) {
            this.adUnitId = adUnitId;
            this.nativeAdTypes = nativeAdTypes;
        }

        public Builder setAdChoicesPlacement(AdChoicesPlacement adChoicesPlacement) {
            this.adChoicesPlacement = adChoicesPlacement;
            return this;
        }

        public NativeAdRequest build() {
            return new NativeAdRequest(adUnitId, nativeAdTypes, adChoicesPlacement);
        }
    }
}
