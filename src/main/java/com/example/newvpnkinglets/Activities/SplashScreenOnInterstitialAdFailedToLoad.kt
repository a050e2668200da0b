package com.example.newvpnkinglets.Activities

import android.util.Log
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

internal fun SplashScreen.onInterstitialAdFailedToLoad(adError: LoadAdError) {
    // Same flag the remote-config opt-out sets, so both paths end identically.
    interstitialDisabled = true
    // mark the ad as failed for appropriate control flow
    interstitialAd = null
    Log.i("INTER_AD_LOG", "splash inter Failed to load interstitial: ${adError.message}")
}
