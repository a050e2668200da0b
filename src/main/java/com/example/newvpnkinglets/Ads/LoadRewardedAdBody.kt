/*
 * Waits for the ads SDK, requests a rewarded interstitial and shows it on the main thread as soon
 * as it loads, passing the reward on to onShowAdCompleteListener, also on the main thread. Three
 * pieces of shared state move together here. manager.rewardedInterstitialAd holds the ad from load
 * until it is dismissed or fails to show. MyApp.isAppOpenAdAllowed is false over that same span.
 * Constants.isRewardedADLoading is cleared on each path where this body finishes: SDK not ready,
 * shown, or failed to load. The context must be an Activity, because it is cast to one for show.
 */
package com.example.newvpnkinglets.Ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.example.newvpnkinglets.MyApp
import com.example.newvpnkinglets.R
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Constants
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.KotlinUtils
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAdEventCallback

// The body of AdManager.loadAd: loads a rewarded interstitial and shows it as soon as it loads.
// onDismissed covers init, load and show failures.
suspend fun loadRewardedAdBody(
    manager: AdManager,
    context: Context,
    onDismissed: () -> Unit,
    onShowAdCompleteListener: OnUserEarnedRewardListener
) {
    // A false result means no request is made at all.
    val initialized = AdsSdk.awaitInitialized(context)
    if (!initialized) {
        // Cleared before the early return so the flag is not left set.
        Constants.isRewardedADLoading = false
        manager.runOnMainThread { onDismissed() }
        return
    }
    val adUnitId = context.getString(R.string.new_rewardedinterhomeexactextraminad_id)

    Log.d("REWARDED_AD_LOG","Rewarded ad load called id: ${adUnitId}")
    val adRequest = AdRequest.Builder(adUnitId).build()
    RewardedInterstitialAd.load(
        adRequest,
        object : AdLoadCallback<RewardedInterstitialAd> {
            override fun onAdLoaded(ad: RewardedInterstitialAd) {
                Log.d("REWARDED_AD_LOG","Rewarded ad loaded")
                manager.rewardedInterstitialAd = ad
                // Lowered at load, before show, so the whole span from load to show is covered.
                MyApp.isAppOpenAdAllowed = false
                ad.setAdEventCallback(object : RewardedInterstitialAdEventCallback {
                    // A normal dismissal restores the flag but does not call onDismissed; only the
                    // failure paths call it.
                    override fun onAdDismissedFullScreenContent() {
                        MyApp.isAppOpenAdAllowed = true
                        Log.d("REWARDED_AD_LOG","Ad dismissed fullscreen content.")
                        // Leaves the manager without an ad once this one is closed.
                        manager.rewardedInterstitialAd = null
                    }

                    override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
                        Log.e("REWARDED_AD_LOG","Ad failed to show fullscreen content. ${fullScreenContentError.message}")
                        manager.rewardedInterstitialAd = null
                        MyApp.isAppOpenAdAllowed = true
                        manager.runOnMainThread { onDismissed() }
                    }

                    override fun onAdImpression() {
                        manager.runOnMainThread { KotlinUtils.incrementAndTrack() }
                        Log.d("REWARDED_AD_LOG","Ad recorded an impression.")
                    }

                    override fun onAdClicked() {
                        Log.d("REWARDED_AD_LOG","Ad was clicked.")
                    }

                    override fun onAdShowedFullScreenContent() {
                        Log.d("REWARDED_AD_LOG","Ad showed fullscreen content.")
                        MyApp.isAppOpenAdAllowed = false
                    }
                })

                manager.runOnMainThread {
                    // The reward arrives in this lambda and is forwarded to the listener on the
                    // main thread.
                    ad.show(context as Activity) { rewardItem ->
                        manager.runOnMainThread { onShowAdCompleteListener.onUserEarnedReward(rewardItem) }
                    }
                    // Cleared only after show has been called, so loading lasts until the ad is
                    // actually on screen.
                    Constants.isRewardedADLoading = false
                }

            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d("REWARDED_AD_LOG","fail to load: ${adError}")
                // A failed load resets all three pieces of shared state before onDismissed runs.
                manager.rewardedInterstitialAd = null
                MyApp.isAppOpenAdAllowed = true
                Constants.isRewardedADLoading = false
                manager.runOnMainThread { onDismissed() }
            }
        })
}
