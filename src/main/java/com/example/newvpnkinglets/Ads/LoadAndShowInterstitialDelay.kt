/*
 * Shows an already-cached interstitial after keeping a loading dialog on screen for 900 ms. The
 * dialog is then handed to showInterstitial along with the callback.
 */
package com.example.newvpnkinglets.Ads

import android.app.Activity
import com.example.newvpnkinglets.MyApp
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd
import kotlinx.coroutines.delay

suspend fun loadAndShowInterstitialDelay(
    manager: AdManager,
    activity: Activity,
    cachedAd: InterstitialAd,
    onComplete: (Boolean) -> Unit
) {
    // Show the loading dialog briefly before displaying the ad
    val loadingDialog = manager.createLoadingDialog(activity)
    loadingDialog.show()
    // Suspends without blocking the main thread.
    delay(900L)

    MyApp.isAppOpenAdAllowed = false

    manager.showInterstitial(activity, cachedAd, onComplete,loadingDialog)
}
