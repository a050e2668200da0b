// Stand-in for the Google Mobile Ads SDK's RewardedInterstitialAd: every load is filled, and
// showing reports shown, grants a reward of 1, then reports dismissed, all at once.
package com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial;

import android.app.Activity;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.PlaceholderAds;
import com.google.android.libraries.ads.mobile.sdk.common.PlaceholderFullScreenAd;
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem;

public final class RewardedInterstitialAd extends PlaceholderFullScreenAd<RewardedInterstitialAdEventCallback> {
    private RewardedInterstitialAd() {
    }

    public static void load(AdRequest request, AdLoadCallback<RewardedInterstitialAd> callback) {
        PlaceholderAds.deliver(new RewardedInterstitialAd(), callback);
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        play(() -> listener.onUserEarnedReward(new RewardItem(1)));
    }
}
