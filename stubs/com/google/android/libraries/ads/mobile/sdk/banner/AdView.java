// Stand-in for the Google Mobile Ads SDK's banner AdView: a loaded banner is a grey placeholder
// box marked "Ad".
package com.google.android.libraries.ads.mobile.sdk.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.PlaceholderAds;

public class AdView extends FrameLayout {
    private BannerAd bannerAd;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Fills the request on the main looper: a placeholder of the request's size replaces the view's
     * content, then the callback gets the ad.
     */
    public void loadAd(BannerAdRequest request, AdLoadCallback<BannerAd> callback) {
        AdSize size = request.adSize;
        PlaceholderAds.post(() -> {
            removeAllViews();
            addView(PlaceholderAds.bannerView(getContext(), size.width, size.height));
            BannerAd ad = new BannerAd();
            bannerAd = ad;
            callback.onAdLoaded(ad);
            if (isAttachedToWindow()) {
                ad.recordImpression();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (bannerAd != null) {
            bannerAd.recordImpression();
        }
    }
}
