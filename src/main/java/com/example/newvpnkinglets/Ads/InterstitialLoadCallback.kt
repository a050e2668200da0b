/*
 * Handles the outcome of an interstitial load started by loadInterstitialBody. It shares the
 * timeout flag, the dialog holder and the completed flag with that function's 15-second timeout
 * runnable, so whichever side reports first decides what the user sees. A success cancels the
 * timeout and caches the ad with its load time. A load that beats the timeout may also show the ad
 * at once, while a late one is only cached.
 */
package com.example.newvpnkinglets.Ads

import android.app.Activity
import android.app.Dialog
import android.util.Log
import com.example.newvpnkinglets.MyApp
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

class InterstitialLoadCallback(
    private val timeoutHandler: android.os.Handler,
    private val manager: AdManager,
    private val isTimeout: Ref.BooleanRef,
    private val showsNow: Boolean,
    private val activity: Activity,
    private val onComplete: (Boolean) -> Unit,
    private val dialog: Ref.ObjectRef<Dialog?>,
    private val completed: AtomicBoolean
) : AdLoadCallback<InterstitialAd> {

    override fun onAdLoaded(ad: InterstitialAd) {
        Log.i("INTER_AD_LOG", "inter ad loaded")

        // Cancels the pending 15-second timeout, since it is the only thing the shown code posts
        // on this handler.
        timeoutHandler.removeCallbacksAndMessages(null)

        manager.runOnMainThread {
            if (!isTimeout.element) {
                // Ad loaded before timeout
                manager.interstitialCache = ad to System.currentTimeMillis()
                if (showsNow) {
                    MyApp.isAppOpenAdAllowed = false
                    manager.showInterstitial(activity, ad, onComplete, dialog.element)
                }

                Log.d("AdManager", "Interstitial ad loaded not timed out")

            } else {
                // Ad loaded after timeout: only cache it
                manager.interstitialCache = ad to System.currentTimeMillis()
                Log.d("AdManager", "Interstitial ad loaded timed out")
                // The timeout has already reported false, so only the dialog is left to close.
                dialog.element?.dismiss()
            }
        }
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.i("INTER_AD_LOG", "inter ad load Fail: ${adError.message}")
        manager.runOnMainThread {
            manager.interstitialCache = null
            dialog.element?.dismiss()
            MyApp.isAppOpenAdAllowed = true
            manager.invokeOnce(completed, onComplete, false)
        }
    }
}
