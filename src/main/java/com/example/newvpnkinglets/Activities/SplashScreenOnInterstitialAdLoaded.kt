/*
 * Stores the loaded interstitial on the SplashScreen when the load callback in
 * loadSplashFullScreenAd succeeds.
 */
package com.example.newvpnkinglets.Activities

import android.util.Log
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd

internal fun SplashScreen.onInterstitialAdLoaded(ad: InterstitialAd) {
    Log.i("INTER_AD_LOG", "splash inter ad loaded: ")
    interstitialAd = ad
}
