/*
 * Loads one large native ad with the Google Mobile Ads native loader and binds it straight into
 * the given TemplateView, with no caching. The request starts only for a free user with ads
 * enabled and a network connection. Success sets the ad on the template and makes it visible;
 * failure hides parentView.
 */
package com.example.newvpnkinglets.Ads

import android.util.Log
import android.view.View
import com.example.newvpnkinglets.MyApp
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesPlacement
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest
import unnamed.NetworkUtils

fun AdManager.loadNativeLarge(idSelection: String, template: TemplateView, parentView: View) {
    // If any of these checks fails, nothing is loaded and no visibility changes, so template and
    // parentView keep whatever state they already had.
    if (MyApp.isFreeUser && MyApp.showAds && NetworkUtils.isOnline(context)) {
        Log.d("NATIVE_AD_LOG", "large native ad load called id: $idSelection")

        val nativeAdRequest = NativeAdRequest.Builder(
            idSelection,
            listOf(NativeAd.NativeAdType.NATIVE)
        )
            .setAdChoicesPlacement(AdChoicesPlacement.TOP_LEFT)
            .build()

        NativeAdLoader.load(
            nativeAdRequest,
            object : NativeAdLoaderCallback {
                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                    Log.d("NATIVE_AD_LOG", "large native ad loaded")
                    runOnMainThread {
                        template.setNativeAd(nativeAd)
                        template.visibility = View.VISIBLE
                    }
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d("NATIVE_AD_LOG", "large native ad fail to load: ${adError.message}")
                    // This hides the whole parent container, not just the template.
                    runOnMainThread { parentView.visibility = View.GONE }
                }
            }
        )

    }
}
