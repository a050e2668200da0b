// Stand-in for the Google Mobile Ads SDK's NativeAdLoader: every request is filled with a
// placeholder NativeAd, handed over on the main looper.
package com.google.android.libraries.ads.mobile.sdk.nativead;

import com.google.android.libraries.ads.mobile.sdk.common.PlaceholderAds;

public final class NativeAdLoader {
    private NativeAdLoader() {
    }

    public static void load(NativeAdRequest request, NativeAdLoaderCallback callback) {
        NativeAd ad = new NativeAd();
        PlaceholderAds.post(() -> callback.onNativeAdLoaded(ad));
    }
}
