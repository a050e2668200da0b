// Stand-in base for the Google Mobile Ads SDK's full-screen ads (interstitial, app open,
// rewarded interstitial): showing reports shown, impression and dismissed at once.
package com.google.android.libraries.ads.mobile.sdk.common;

public abstract class PlaceholderFullScreenAd<C extends FullScreenAdEventCallback> {
    private C adEventCallback;
    private boolean shown;

    /** With the setter, lets Kotlin write {@code ad.adEventCallback = ...}. */
    public C getAdEventCallback() {
        return adEventCallback;
    }

    public void setAdEventCallback(C adEventCallback) {
        this.adEventCallback = adEventCallback;
    }

    /**
     * Posts the whole show to the main looper: shown, impression, the reward (if any), dismissed.
     * An ad shows once; a second show reports a failure instead.
     */
    protected final void play(Runnable reward) {
        PlaceholderAds.post(() -> {
            C callback = adEventCallback;
            if (shown) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(
                            new FullScreenContentError("The ad has already been shown."));
                }
                return;
            }
            shown = true;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (reward != null) {
                reward.run();
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
