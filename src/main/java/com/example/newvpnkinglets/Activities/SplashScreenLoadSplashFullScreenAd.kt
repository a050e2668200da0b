/*
 * Suspends while remote config loads, waiting at most four seconds, then picks an interstitial or
 * an app-open splash ad. It sets useInterstitialSplash and configFetched on the SplashScreen. For
 * an interstitial, it either sets interstitialDisabled or starts one load, whose callbacks pass
 * the result to onInterstitialAdLoaded or onInterstitialAdFailedToLoad. The app-open path loads
 * through lazyAppOpenAdManager only when three remote flags are all true.
 */
package com.example.newvpnkinglets.Activities

import android.util.Log
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.AnalyticsUtils
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd
import com.unblock.fast.secure.vpn.proxy.R
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.RemoteConfigManager

suspend fun SplashScreen.loadSplashFullScreenAd() {
    val timeoutMs = 4000L
    val startTime = System.currentTimeMillis()

    // Wait up to 4 seconds for the splash ad type to become available
    while (!RemoteConfigManager.ready) {
        // The timeout is checked before each sleep, so the wait can overrun by one step: at 3950
        // ms elapsed it sleeps again and leaves at about 4050 ms.
        if (System.currentTimeMillis() - startTime >= timeoutMs) break
        delay(100.milliseconds)
    }

    // This runs even when the wait timed out with the config still not ready.
    useInterstitialSplash = isInterstitialAdType()
    configFetched = true

    Log.i("INTER_AD_LOG", "splash full ad type: ${RemoteConfigManager.splash_ad_type}")
    if (useInterstitialSplash) {

        val rcClient = remoteConfigViewModel?.getRemoteConfig(this)

        // A null view model or config gives null here, not false, so the load still goes ahead;
        // only an explicit false flag disables it.
        if (rcClient?.allAd?.value == false || rcClient?.interAllAd?.value == false) {

            interstitialDisabled = true

        } else {
            AnalyticsUtils.logEvent("SplashLoadInterRemote", null)
            // This guard lets repeated calls start at most one interstitial load.
            if (!interstitialRequested) {
                interstitialRequested = true
                val adUnitId = this.getString(R.string.new_id_splash_inter)
                Log.i("INTER_AD_LOG", "splash inter ad called: $adUnitId")
                InterstitialAd.load(
                    AdRequest.Builder(adUnitId).build(),
                    object : AdLoadCallback<InterstitialAd> {
                        override fun onAdLoaded(ad: InterstitialAd) {
                            onInterstitialAdLoaded(ad)
                        }

                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            this@loadSplashFullScreenAd.onInterstitialAdFailedToLoad(adError)
                        }
                    },
                )
            }
        }

    } else {
        val rcClient = remoteConfigViewModel?.getRemoteConfig(this)
        // A null config fails these comparisons with true, so no app-open ad loads, unlike the
        // interstitial branch.
        if (rcClient?.appopenSplashAd?.value == true &&
            remoteConfigViewModel?.getRemoteConfig(this)?.appopenAllAd?.value == true &&
            remoteConfigViewModel?.getRemoteConfig(this)?.allAd?.value == true
        ) {

            Log.i("INTER_AD_LOG", "moveToHome after if: ")
            AnalyticsUtils.logEvent("SplashLoadAppOpenRemote", null)

            lazyAppOpenAdManager.value
                ?.loadAd(
                    this,
                    true,
                    {},
                )
        }
    }
}
