package com.example.newvpnkinglets.Ads

import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd
import unnamed.ActivityTracker

suspend fun loadAdaptiveBannerAdBody(
    manager: AdManager,
    onFail: () -> Unit,
    idName: String,
    activity: Activity,
    adView: AdView,
    onLoaded: (AdView) -> Unit
) {

    // Avoid unnecessary work if ads are disabled
    if (!ActivityTracker.shouldShowAds()) {
        onFail()
        return
    }

    // Since the subject is AdView::class, only the adaptiveBannerCache branch ever matches here.
    // An entry counts as fresh for 30 * 60 * 1000 = 1,800,000 ms.
    val cached = when (AdView::class) {
        AdView::class -> manager.adaptiveBannerCache
        InterstitialAd::class -> manager.interstitialCache
        RewardedInterstitialAd::class -> manager.rewardedInterstitialCache
        NativeAd::class -> null
        else -> null
    }?.takeIf {
        // expire cache after 30 minutes
        System.currentTimeMillis() - it.second < 30 * 60 * 1000
    }?.let {
        // The cached AdView is consumed, so clear the cache
        if (AdView::class == AdView::class) {
            // Only a fresh entry is cleared, so it is handed out at most once. An expired entry
            // stays in the cache but is ignored.
            manager.adaptiveBannerCache = null
        }
        @Suppress("UNCHECKED_CAST")
        it.first as AdView
    }

    // If cached, seamlessly move it to the requested container and return early
    cached?.let {
        // Remove from previous parent (if any)
        (it.parent as? ViewGroup)?.removeView(it)

        onLoaded(it)
        return
    }

    // Otherwise, load a new banner ad
    Log.d("NATIVE_AD_LOG", "banner ad load called id: $idName")
    // The passed adView is only used when there is no fresh cached banner.
    adView.loadAd(
        BannerAdRequest.Builder(idName, manager.getAdSize(activity)).build(),
        AdaptiveBannerLoadCallback(
            adManager = manager,
            adView = adView,
            onLoaded = onLoaded,
            onFail = onFail
        )
    )
}
