// Stand-in for the Google Mobile Ads SDK's banner AdView: a loaded banner is a grey placeholder
// box marked "Ad".
package com.google.android.libraries.ads.mobile.sdk.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.PlaceholderAds;

public class AdView extends FrameLayout {
    /** Size used when neither the request nor setAdSize gives one. */
    private static final AdSize DEFAULT_SIZE = new AdSize(320, 50);

    private AdSize adSize;
    private BannerAd bannerAd;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Fills the request on the main looper: the placeholder replaces the view's content, then the
     * callback gets the ad. A BannerAdRequest's size wins over setAdSize.
     */
    public void loadAd(AdRequest request, AdLoadCallback<BannerAd> callback) {
        AdSize requested = request instanceof BannerAdRequest ? ((BannerAdRequest) request).adSize : null;
        PlaceholderAds.post(() -> {
            AdSize size = requested != null ? requested : adSize != null ? adSize : DEFAULT_SIZE;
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
