/*
 * Switches to the main thread with withContext, marks the ad as requested and hands the request to
 * NativeAdLoader. The outcome arrives later through the callback, which writes it into
 * FullScreenAD's shared fields.
 */
package com.example.newvpnkinglets.utils

import android.content.Context
import com.example.newvpnkinglets.R
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The load that FullScreenAD.loadFullScreenADForOnboard starts: requests the onboarding's
 * full-screen native ad and keeps it in FullScreenAD; a loaded ad runs FullScreenAD.onAdLoaded.
 */
suspend fun loadFullScreenADForOnboard(context: Context): Unit = withContext(Dispatchers.Main) {
    // Set before the request, so it stays true even if the load fails.
    FullScreenAD.adRequested = true
    // The ad unit id comes from string resources.
    val request = NativeAdRequest.Builder(
        context.getString(R.string.new_onboardfullscreennativead),
        listOf(NativeAd.NativeAdType.NATIVE)
    ).build()
    NativeAdLoader.load(request, object : NativeAdLoaderCallback {
        override fun onNativeAdLoaded(nativeAd: NativeAd) {
            FullScreenAD.nativeAd = nativeAd
            FullScreenAD.adReady = true
            // False rather than null tells readers that the load ended and succeeded.
            FullScreenAD.isFullScreenNativeFailed = false
            FullScreenAD.onAdLoaded.invoke()
        }

        // Only the failure flag changes; adReady, nativeAd and onboardAdLoading keep their earlier
        // values.
        override fun onAdFailedToLoad(adError: LoadAdError) {
            FullScreenAD.isFullScreenNativeFailed = true
        }
    })
}
