// Stand-in for the Google Mobile Ads SDK's NativeAdRequest: ad unit, ad types and AdChoices
// corner. Every request is filled with the same placeholder, so none of them is kept.
package com.google.android.libraries.ads.mobile.sdk.nativead;

import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesPlacement;

import java.util.List;

public final class NativeAdRequest {
    private NativeAdRequest() {
    }

    public static final class Builder {
        public Builder(String adUnitId, List<NativeAd.NativeAdType> nativeAdTypes) {
        }

        public Builder setAdChoicesPlacement(AdChoicesPlacement adChoicesPlacement) {
            return this;
        }

        public NativeAdRequest build() {
            return new NativeAdRequest();
        }
    }
}
