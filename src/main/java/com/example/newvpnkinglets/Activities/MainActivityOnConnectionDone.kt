package com.example.newvpnkinglets.Activities

import android.os.Handler
import android.os.Looper
import android.view.View
import com.example.newvpnkinglets.Ads.AdManager
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.AnalyticsUtilsAlias
import com.unblock.fast.secure.vpn.proxy.R
import kotlinx.coroutines.delay
import unnamed.ActivityTracker
import unnamed.Exceptions
import unnamed.PriceStore

suspend fun MainActivity.onConnectionDone() {
    // Stops the pending vpnJob before the connected state is applied.
    vpnJob?.cancel()

    ActivityTracker.dialog?.dismiss()
    // Clears the shared reference so later code does not see a dialog that was already dismissed.
    ActivityTracker.dialog = null

    // ---- Analytics ----
    AnalyticsUtilsAlias.logEvent("HomeScreenConnectionDone", null)

    // ---- Delay & State ----
    if (!statusHandled) {
        // vpnConnected is set only when statusHandled is still false.
        vpnConnected = true
    }
    delay(60)

    Exceptions.getInstance(this)

    // ---- Interstitial condition ----
    val shouldLoadInter =
        !PriceStore.prefs.getBoolean("IS_INTER_SHOW_FIRST", false) &&
                remoteConfig.getConfig(this)?.interHomeConnectedAd?.value == true &&
                remoteConfig.getConfig(this)?.interAllAd?.value == true &&
                remoteConfig.getConfig(this)?.allAd?.value == true

    if(shouldLoadInter){
        Exceptions.getInstance(this)
        // The flag is set before loading so a repeat call cannot start a second interstitial.
        PriceStore.setInterShowFirst(true)
        adManager.loadAndShowInterstitial(
        this@onConnectionDone,
        getString(R.string.new_interconnectedad),
        onAdDismissed = {
            PriceStore.setInterShowFirst(true)
            if (!isUpdating && ActivityTracker.canShowAd()
                && remoteConfig.getConfig(this@onConnectionDone)?.nativeSmallHomeConnectedAd?.value == true
                && remoteConfig.getConfig(this@onConnectionDone)?.nativeSmallAllAd?.value == true
                && remoteConfig.getConfig(this@onConnectionDone)?.allAd?.value == true
            ) {
                // isUpdating blocks another native load until showDisconnectDialog resets it.
                isUpdating = true
                mbinding.nativeAdContainer.visibility = View.VISIBLE
                mbinding.nativeAdPlaceholder.visibility = View.GONE
                adManager.loadNativeAd(
                    AdManager.AdType.SMALL,
                    getString(R.string.new_nov_25_connected_native),
                    onAdClosed = {
                    },
                    onLoadNativeAd = { }
                )
            } else {
                mbinding.nativeAdPlaceholder.visibility = View.GONE
                mbinding.nativeAdContainer.visibility = View.GONE
            }
        }
        )
        // On the interstitial path the rating activity and "HomeScreenConnected" event are
        // skipped.
        return
    }else{
        Exceptions.getInstance(this)
        PriceStore.setInterShowFirst(true)
        // When a native ad is already in place, both containers keep their current visibility.
        if(!isUpdating) {
            if(ActivityTracker.canShowAd()
                && remoteConfig.getConfig(this)?.nativeSmallHomeConnectedAd?.value == true
                && remoteConfig.getConfig(this)?.nativeSmallAllAd?.value == true
                && remoteConfig.getConfig(this)?.allAd?.value == true) {
                isUpdating = true

                mbinding.nativeAdContainer.visibility = View.VISIBLE
                mbinding.nativeAdPlaceholder.visibility = View.GONE
                adManager.loadNativeAd(AdManager.AdType.SMALL, getString(R.string.new_nov_25_connected_native),
                    onAdClosed = {

                    }, onLoadNativeAd = {})
            } else {
                mbinding.nativeAdPlaceholder.visibility = View.GONE
                mbinding.nativeAdContainer.visibility = View.GONE
            }
        }
    }
    // The rating activity opens one second later on the main thread.
    Handler(Looper.getMainLooper()).postDelayed({
        openRatingActivity()
    }, 1000)
    // ---- Success analytics ----
    AnalyticsUtilsAlias.logEvent("HomeScreenConnected", null)
}
