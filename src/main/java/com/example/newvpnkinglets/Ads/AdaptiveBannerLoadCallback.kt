/*
 * The banner load hands its result here. On success, impression and click handlers are attached to
 * the banner before it is published. Then adManager.adaptiveBannerCache is filled on the main
 * thread and emptied again at the banner's first impression, so the cache holds a banner only
 * while it is still unseen.
 */
package com.example.newvpnkinglets.Ads

import android.util.Log
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Constants
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.KotlinUtils
import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

/**
 * Load callback of an adaptive banner: a loaded banner is cached with its load time and handed
 * to onLoaded on the main thread; every failure ends in onFail.
 */
class AdaptiveBannerLoadCallback(
    private val adManager: AdManager,
    private val adView: AdView,
    private val onLoaded: (AdView) -> Unit,
    private val onFail: () -> Unit
) : AdLoadCallback<BannerAd> {

    override fun onAdLoaded(ad: BannerAd) {
        ad.setAdEventCallback(object : BannerAdEventCallback {
            override fun onAdImpression() {
                // Impression counting goes through the main thread, like the cache write at load.
                adManager.runOnMainThread { KotlinUtils.incrementAndTrack() }
                Log.d("BANNER_AD_LOG", "AdView ad impression")
                adManager.adaptiveBannerCache = null
            }

            override fun onAdClicked() {
                Log.d("BANNER_AD_LOG", "AdView ad clicked")
            }
        })

        adManager.runOnMainThread {
            Log.d("BANNER_AD_LOG", "Banner Ad Preloaded")
            // The pair's second value is the load time in epoch milliseconds, for code that weighs
            // the cached banner's age.
            adManager.adaptiveBannerCache = Pair(adView, System.currentTimeMillis())
            onLoaded(adView)
            Constants.connectionReportBannerCallback()
        }
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.e("BANNER_AD_LOG", "AdView ad failed: ${adError.message}")
        // A failure caches nothing; onFail runs on the main thread, like onLoaded.
        adManager.runOnMainThread { onFail() }
    }
}
