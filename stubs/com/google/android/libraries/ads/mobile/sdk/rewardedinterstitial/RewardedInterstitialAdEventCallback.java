// Stand-in for the Google Mobile Ads SDK's RewardedInterstitialAdEventCallback.
package com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial;

import com.google.android.libraries.ads.mobile.sdk.common.FullScreenAdEventCallback;

public interface RewardedInterstitialAdEventCallback extends FullScreenAdEventCallback {
}
