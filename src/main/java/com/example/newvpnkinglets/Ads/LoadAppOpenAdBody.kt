package com.example.newvpnkinglets.Ads

import android.content.Context
import android.util.Log
import com.example.newvpnkinglets.R
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.DialogueUtils
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.AdCallback

private const val LOG_TAG = "APP_OPEN_AD_LOG"

// The body of AppOpenAdManager.loadAd. A splash load only fills the manager; the splash shows
// the ad itself. A resume load shows the welcome dialog and shows the ad if it arrives within
// 4.5 s, else keeps it for the next resume. A callback parked while this load runs is shown the
// loaded ad.
suspend fun loadAppOpenAdBody(manager: AppOpenAdManager, callback: AdCallback, isSplash: Boolean, context: Context) {
    val ready = withContext(Dispatchers.IO) { AdsSdk.awaitInitialized(context) }
    // If the SDK is not ready, no ad is requested. The callback still fires so the caller is not
    // left waiting.
    if (!ready) {
        manager.isLoading = false
        callback.onComplete()
        return
    }
    if (!isSplash) {
        manager.isPendingShow = false
        DialogueUtils.showWelcomeDialog(context)
    }
    val adUnitId = context.getString(if (isSplash) R.string.new_nov_25_appopen_splash else R.string.new_app_open_onresume)
    Log.i(LOG_TAG, "app open load called ad id: $adUnitId")
    AppOpenAd.load(
        AdRequest.Builder(adUnitId).build(),
        object : AdLoadCallback<AppOpenAd> {
            override fun onAdLoaded(ad: AppOpenAd) {
                Log.i(LOG_TAG, "app open loaded: ")
                manager.appOpenAd = ad
                manager.isLoading = false
                manager.loadTime = Date().time
                manager.runOnMainThread {
                    val parked = manager.pendingCallback
                    manager.pendingCallback = null
                    val host = AppOpenAdManager.findActivity(context)
                    when {
                        parked != null && host != null -> manager.showAdIfAvailable(true, host, parked)
                        parked != null -> parked.onComplete()
                        // A resume load that arrives after the 4.5 s window is kept but not shown.
                        !isSplash && !manager.isPendingShow && host != null -> manager.showAdIfAvailable(true, host, callback)
                        !isSplash -> {
                            DialogueUtils.dismissWelcomeDialog()
                            DialogueUtils.dismissAppOpenBlackOverlay()
                            callback.onComplete()
                        }
                    }
                }
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.i(LOG_TAG, "app open failed: " + adError.message)
                manager.isLoading = false
                manager.runOnMainThread {
                    DialogueUtils.dismissWelcomeDialog()
                    DialogueUtils.dismissAppOpenBlackOverlay()
                    manager.pendingCallback?.onComplete()
                    manager.pendingCallback = null
                    callback.onComplete()
                }
            }
        },
    )
    // only for resume
    if (!isSplash && manager.isLoading) {
        delay(4500L)
        manager.isPendingShow = true
        DialogueUtils.dismissWelcomeDialog()
    }
}
