// Stand-in for the Google Mobile Ads SDK's AppOpenAd: every load is filled, and showing reports
// shown then dismissed at once.
package com.google.android.libraries.ads.mobile.sdk.appopen;

import android.app.Activity;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.PlaceholderAds;
import com.google.android.libraries.ads.mobile.sdk.common.PlaceholderFullScreenAd;

public final class AppOpenAd extends PlaceholderFullScreenAd<AppOpenAdEventCallback> {
    private AppOpenAd() {
    }

    public static void load(AdRequest request, AdLoadCallback<AppOpenAd> callback) {
        PlaceholderAds.deliver(new AppOpenAd(), callback);
    }

    public void show(Activity activity) {
        play(null);
    }
}
