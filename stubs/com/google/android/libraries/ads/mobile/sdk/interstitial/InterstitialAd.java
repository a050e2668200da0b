// Stand-in for the Google Mobile Ads SDK's InterstitialAd: every load is filled, and showing
// reports shown then dismissed at once.
package com.google.android.libraries.ads.mobile.sdk.interstitial;

import android.app.Activity;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.PlaceholderAds;
import com.google.android.libraries.ads.mobile.sdk.common.PlaceholderFullScreenAd;

public final class InterstitialAd extends PlaceholderFullScreenAd<InterstitialAdEventCallback> {
    private InterstitialAd() {
    }

    public static void load(AdRequest request, AdLoadCallback<InterstitialAd> callback) {
        PlaceholderAds.deliver(new InterstitialAd(), callback);
    }

    public void show(Activity activity) {
        play(null);
    }
}
