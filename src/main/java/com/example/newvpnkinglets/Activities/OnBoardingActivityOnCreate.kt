package com.example.newvpnkinglets.Activities

import android.view.View
import com.example.newvpnkinglets.Ads.AdLoader
import com.example.newvpnkinglets.MyApp
import com.example.newvpnkinglets.RemoteConfigFiles.RemoteConfigRepository
import com.unblock.fast.secure.vpn.proxy.R
import unnamed.ActivityCallback
import unnamed.ActivityTracker
import unnamed.NativeAdCallback

internal suspend fun OnBoardingActivity.onBoardingCoroutineBody() {
    // When ads cannot be shown, the ad container is hidden before any config lookup.
    if (!ActivityTracker.canShowAds()) {
        getBinding().adView.visibility = View.GONE
        return
    }
    if (false && MyApp.adsEnabled) {
        // Every flag must be true; a null config or flag counts as not true.
        if ((remoteConfigManager.value as RemoteConfigRepository).fetchConfig(this)?.nativeSmallOnboardingAd?.value == true &&
            (remoteConfigManager.value as RemoteConfigRepository).fetchConfig(this)?.nativeSmallAllAd?.value == true &&
            (remoteConfigManager.value as RemoteConfigRepository).fetchConfig(this)?.allAd?.value == true
        ) {
            getBinding().adView.visibility = View.VISIBLE
            val adLoader = adManager.value as AdLoader
            adLoader.loadNative(
                getString(R.string.new_nativesmallonboardingad),
                NativeAdCallback(this, 2),
                ActivityCallback(this, 19)
            )
            return
        }
    }
    // Any path that does not load the native ad leaves the container hidden.
    getBinding().adView.visibility = View.GONE
}
