/*
 * Listener for a rewarded interstitial ad's full-screen events; it logs each event and switches
 * the app-wide flag MyApp.isAppOpenAdAllowed. The flag goes false when the ad shows and back to
 * true when the ad is dismissed or fails to show, so it recovers only if the ads SDK later reports
 * one of those two events. Impression tracking and the failure handler are posted to the main
 * thread through the AdManager.
 */
package unnamed;

import android.util.Log;

import com.example.newvpnkinglets.Ads.AdManager;
import com.example.newvpnkinglets.MyApp;
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.KotlinUtils;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAdEventCallback;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Handles full screen callback events for the rewarded interstitial ad.
 */
public final class RewardedInterstitialCallback implements RewardedInterstitialAdEventCallback {
    public final AdManager ads;
    /**
     * Invoked only when the ad fails to show, never on a normal dismissal.
     */
    public final Function0<Unit> onFailure;

    public RewardedInterstitialCallback(AdManager ads, Function0<Unit> onFailure) {
        this.ads = ads;
        this.onFailure = onFailure;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("REWARDED_AD_LOG", "Ad showed fullscreen content.");
        MyApp.isAppOpenAdAllowed = false;
    }

    @Override
    public final void onAdClicked() {
        Log.d("REWARDED_AD_LOG", "Ad was clicked.");
    }

    @Override
    public final void onAdImpression() {
        // Impression tracking runs on the main thread.
        ads.runOnMainThread(() -> {
            KotlinUtils.Companion.incrementAndTrack();
            return Unit.INSTANCE;
        });
        Log.d("REWARDED_AD_LOG", "Ad recorded an impression.");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        MyApp.isAppOpenAdAllowed = true;
        Log.d("REWARDED_AD_LOG", "Ad dismissed fullscreen content.");
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(FullScreenContentError fullScreenContentError) {
        Log.e(
                "REWARDED_AD_LOG",
                "Ad failed to show fullscreen content. " + fullScreenContentError.getMessage());

        // The flag is reset before onFailure is posted, so the handler already sees app-open ads
        // allowed again.
        MyApp.isAppOpenAdAllowed = true;

        // onFailure runs on the main thread.
        ads.runOnMainThread(onFailure);
    }
}
