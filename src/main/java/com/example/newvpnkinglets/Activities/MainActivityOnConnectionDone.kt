/*
 * Finishes the home screen's connect flow: it cancels vpnJob, clears the not-connected dialog and
 * updates vpnConnected. It then shows either an interstitial followed by the small native ad, or
 * the native ad alone. IS_INTER_SHOW_FIRST is set true here and reset to false by
 * showDisconnectDialog's stop action, so a later call before that reset skips the interstitial.
 */
package com.example.newvpnkinglets.Activities

import android.os.Handler
import android.os.Looper
import android.view.View
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.AnalyticsUtils
import com.unblock.fast.secure.vpn.proxy.R
import kotlinx.coroutines.delay
import unnamed.ActivityTracker
import unnamed.PrefsHolder

suspend fun MainActivity.onConnectionDone() {
    vpnJob?.cancel()

    ActivityTracker.notConnectedDialog?.dismiss()
    ActivityTracker.notConnectedDialog = null

    // ---- Analytics ----
    AnalyticsUtils.logEvent("HomeScreenConnectionDone", null)

    // ---- Delay & State ----
    if (!userDisconnecting) {
        // vpnConnected is set only when userDisconnecting is still false.
        vpnConnected = true
    }
    delay(60)

    PrefsHolder.init(this)

    // ---- Interstitial condition ----
    val shouldLoadInter =
        !PrefsHolder.preferences!!.getBoolean("IS_INTER_SHOW_FIRST", false) &&
                remoteConfig.getRemoteConfig(this)?.interHomeConnectedAd?.value == true &&
                remoteConfig.getRemoteConfig(this)?.interAllAd?.value == true &&
                remoteConfig.getRemoteConfig(this)?.allAd?.value == true

    // All four checks must hold: the first-shown flag is still false, and the connected,
    // all-interstitial and all-ad remote flags are true. A null remote config makes any of those
    // checks false.
    if(shouldLoadInter){
        PrefsHolder.init(this)
        // Setting the flag before loading means it stays set even if the interstitial never shows.
        PrefsHolder.setInterShowFirst(true)
        adManager.loadAndShowInterstitial(
        this@onConnectionDone,
        getString(R.string.new_interconnectedad)
        ) {
            PrefsHolder.setInterShowFirst(true)
            // The native ad decision runs inside the interstitial's callback, so it waits until
            // adManager invokes that callback.
            if (!connectedNativeAdShown && ActivityTracker.shouldShowAds()
                && remoteConfig.getRemoteConfig(this@onConnectionDone)?.nativeSmallHomeConnectedAd?.value == true
                && remoteConfig.getRemoteConfig(this@onConnectionDone)?.nativeSmallAllAd?.value == true
                && remoteConfig.getRemoteConfig(this@onConnectionDone)?.allAd?.value == true
            ) {
                // connectedNativeAdShown blocks another native load until showDisconnectDialog resets it.
                connectedNativeAdShown = true
                mbinding.adviewConnected.visibility = View.VISIBLE
                mbinding.advConnected.visibility = View.GONE
                adManager.loadNativeAd(
                    getString(R.string.new_nov_25_connected_native),
                    { },
                    {
                    }
                )
            } else {
                mbinding.advConnected.visibility = View.GONE
                mbinding.adviewConnected.visibility = View.GONE
            }
        }
        // Returning here means the rating screen and the HomeScreenConnected event below are
        // reached only on the non-interstitial path.
        return
    }else{
        PrefsHolder.init(this)
        PrefsHolder.setInterShowFirst(true)
        // If a native ad was already shown since the last disconnect dialog, both ad views are
        // left as they are.
        if(!connectedNativeAdShown) {
            if(ActivityTracker.shouldShowAds()
                && remoteConfig.getRemoteConfig(this)?.nativeSmallHomeConnectedAd?.value == true
                && remoteConfig.getRemoteConfig(this)?.nativeSmallAllAd?.value == true
                && remoteConfig.getRemoteConfig(this)?.allAd?.value == true) {
                connectedNativeAdShown = true

                mbinding.adviewConnected.visibility = View.VISIBLE
                mbinding.advConnected.visibility = View.GONE
                adManager.loadNativeAd(getString(R.string.new_nov_25_connected_native), {}, {

                    })
            } else {
                mbinding.advConnected.visibility = View.GONE
                mbinding.adviewConnected.visibility = View.GONE
            }
        }
    }
    // Opens the rating screen one second later on the main thread, whatever dispatcher the
    // coroutine is running on.
    Handler(Looper.getMainLooper()).postDelayed({
        openRatingActivity()
    }, 1000)
    // ---- Success analytics ----
    AnalyticsUtils.logEvent("HomeScreenConnected", null)
}
