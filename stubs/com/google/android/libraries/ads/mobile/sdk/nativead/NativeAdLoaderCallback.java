// Stand-in for the Google Mobile Ads SDK's NativeAdLoaderCallback.
package com.google.android.libraries.ads.mobile.sdk.nativead;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public interface NativeAdLoaderCallback {
    void onNativeAdLoaded(NativeAd nativeAd);

    void onAdFailedToLoad(LoadAdError adError);
}
