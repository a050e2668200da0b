package com.example.newvpnkinglets.Ads

import android.util.Log
import android.view.View
import com.example.newvpnkinglets.MyApp
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Utils
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesPlacement
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest

/**
 * Loads a large ad straight into template, with no caching. Nothing happens unless both MyApp
 * flags are true and the network is available.
 */
fun AdManager.loadNativeLarge(idSelection: String, template: TemplateView, parentView: View) {
    if (MyApp.isShowAdsFull && MyApp.shouldShowAds && Utils.isNetworkAvailable(context)) {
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
                    onMain {
                        template.setNativeAd(nativeAd)
                        // The template is made visible only after the ad is bound, so it never
                        // shows empty.
                        template.visibility = View.VISIBLE
                    }
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d("NATIVE_AD_LOG", "large native ad fail to load: ${adError.message}")
                    // On failure the whole parentView is hidden, not only the template.
                    onMain { parentView.visibility = View.GONE }
                }
            }
        )

    }
}
