/*
 * Extension on AdManager that gives the caller a native ad, either from a per-size cache slot or
 * by a fresh request to the Google Mobile Ads native loader. Being offline, or ActivityTracker
 * refusing ads, ends the call at once in onloadFail. A cached ad younger than the age limit is
 * taken out of its slot and passed to onLoaded. Otherwise a new load starts, and on success the ad
 * is stored in the slot for its type and also delivered. The slot fields are read here and written
 * inside runOnMainThread blocks and the impression callback.
 */
package com.example.newvpnkinglets.Ads

import android.util.Log
import com.example.newvpnkinglets.Ads.AdManager.AdType
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.KotlinUtils
import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesPlacement
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd
import unnamed.ActivityTracker
import unnamed.NetworkUtils

fun AdManager.loadNativeAd(
    onloadFail: () -> Unit,
    type: AdManager.AdType,
    idName: String,
    onLoaded: (NativeAd) -> Unit
) {
    // These early exits call onloadFail on the caller's thread, while a loader failure reaches
    // onloadFail through runOnMainThread.
    if (!NetworkUtils.isOnline(context)) {
        onloadFail.invoke()
        return
    }

    if (!ActivityTracker.shouldShowAds()) {
        onloadFail.invoke()
        return
    }
    // adClass is fixed to NativeAd, so the lookup below resolves to nativeSmallCache or
    // nativeLargeCache by type, and to null for any other type.
    val adClass = NativeAd::class
    // Use cache if available
    val cacheEntry: Pair<Any, Long>? = when (adClass) {
        InterstitialAd::class -> interstitialCache
        NativeAd::class -> when (type) {
            AdType.SMALL -> nativeSmallCache
            AdType.LARGE -> nativeLargeCache
            else -> null
        }

        AdView::class -> adaptiveBannerCache

        RewardedInterstitialAd::class -> rewardedInterstitialCache
        else -> null
    }

    cacheEntry?.let { (ad, time) ->
        // Cached ads are reused for up to 30 minutes
        if (System.currentTimeMillis() - time < 1800000L) {
            // The slot is emptied before delivery so the same cached ad is not returned again from
            // the cache; for example, an ad stored 10 minutes ago is handed over once and the next
            // call loads anew. An entry older than 30 minutes stays in its slot and the code goes
            // on to a fresh load.
            if (adClass == NativeAd::class) {
                when (type) {
                    AdType.SMALL -> nativeSmallCache = null
                    AdType.LARGE -> nativeLargeCache = null
                    else -> {}
                }
            }

            if (adClass == AdView::class) {
                adaptiveBannerCache = null
            }
            onLoaded(ad as NativeAd)
            return
        }
    }

    // Only the plain NATIVE format is requested, with the AdChoices icon placed at the top left.
    val nativeAdRequest = NativeAdRequest.Builder(idName,listOf(NativeAd.NativeAdType.NATIVE))
        .setAdChoicesPlacement(AdChoicesPlacement.TOP_LEFT)
        .build()

    NativeAdLoader.load(
        nativeAdRequest,
        object : NativeAdLoaderCallback {
            override fun onNativeAdLoaded(nativeAd: NativeAd) {
                nativeAd.adEventCallback = object : NativeAdEventCallback {

                    override fun onAdClicked() {
                        Log.d("NATIVE_AD_LOG", "Native ad (${type.name}) clicked")
                    }

                    // Each impression also calls KotlinUtils.incrementAndTrack through
                    // runOnMainThread.
                    override fun onAdImpression() {
                        runOnMainThread { KotlinUtils.incrementAndTrack() }
                        Log.d("NATIVE_AD_LOG", "Native ad (${type.name}) impression")
                        // an ad that made an impression is not reused from cache
                        when (type) {
                            AdType.SMALL -> nativeSmallCache = null
                            AdType.LARGE -> nativeLargeCache = null
                        }
                    }
                }
                runOnMainThread {
                    when (type) {
                        AdType.SMALL -> {
                            Log.d("NATIVE_AD_LOG","native ad load called small id: $idName")
                            // The ad already in the slot is destroyed before being replaced, and
                            // the new ad is both cached with the current time and passed to
                            // onLoaded.
                            nativeSmallCache?.first?.destroy()
                            nativeSmallCache = Pair(nativeAd, System.currentTimeMillis())
                        }
                        AdType.LARGE -> {
                            Log.d("NATIVE_AD_LOG","native ad load called large id: $idName")
                            nativeLargeCache?.first?.destroy()
                            nativeLargeCache = Pair(nativeAd, System.currentTimeMillis())
                        }
                    }
                    Log.d("NATIVE_AD_LOG", "Native ad (${type.name}) loaded")
                    onLoaded(nativeAd)
                }
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.e("NATIVE_AD_LOG", "Native ad (${type.name}) failed: ${adError.message}")
                runOnMainThread { onloadFail.invoke() }
            }

        },
    )
}
