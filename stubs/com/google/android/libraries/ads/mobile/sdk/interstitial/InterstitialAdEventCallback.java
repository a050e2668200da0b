// Stand-in for the Google Mobile Ads SDK's InterstitialAdEventCallback.
package com.google.android.libraries.ads.mobile.sdk.interstitial;

import com.google.android.libraries.ads.mobile.sdk.common.FullScreenAdEventCallback;

public interface InterstitialAdEventCallback extends FullScreenAdEventCallback {
}
