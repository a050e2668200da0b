// Stand-in for the Google Mobile Ads SDK's BannerAd: the ad an AdView loaded. It reports one
// impression, once its AdView is on screen.
package com.google.android.libraries.ads.mobile.sdk.banner;

import com.google.android.libraries.ads.mobile.sdk.common.PlaceholderAds;

public final class BannerAd {
    private BannerAdEventCallback adEventCallback;
    private boolean impressionRecorded;

    BannerAd() {
    }

    public void setAdEventCallback(BannerAdEventCallback adEventCallback) {
        this.adEventCallback = adEventCallback;
    }

    void recordImpression() {
        PlaceholderAds.post(() -> {
            if (impressionRecorded) {
                return;
            }
            impressionRecorded = true;
            if (adEventCallback != null) {
                adEventCallback.onAdImpression();
            }
        });
    }
}
