/*
 * Decides what the onboarding ad area shows, and runs in the activity's lifecycle coroutine after
 * the binding is set. When ActivityTracker.shouldShowAds() is false, the area is hidden at once.
 * The native-ad path shows the area, loads a small native ad into the template, and hides the area
 * again if loading fails. Every path that does not load an ad ends by hiding it.
 */
package com.example.newvpnkinglets.Activities

import android.view.View
import com.example.newvpnkinglets.MyApp
import com.example.newvpnkinglets.RemoteConfigFiles.RemoteConfigViewModel
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.unblock.fast.secure.vpn.proxy.R
import unnamed.ActivityTracker

internal suspend fun OnBoardingActivity.onBoardingCoroutineBody() {
    if (!ActivityTracker.shouldShowAds()) {
        getBinding().adview.visibility = View.GONE
        return
    }
    if (false && MyApp.showAds) {
        if ((remoteConfigManager.value as RemoteConfigViewModel).getRemoteConfig(this)?.nativeSmallOnboardingAd?.value == true &&
            (remoteConfigManager.value as RemoteConfigViewModel).getRemoteConfig(this)?.nativeSmallAllAd?.value == true &&
            (remoteConfigManager.value as RemoteConfigViewModel).getRemoteConfig(this)?.allAd?.value == true
        ) {
            getBinding().adview.visibility = View.VISIBLE
            // adManager is created on this first access if it does not already exist.
            val adLoader = adManager.value
            adLoader.loadNativeAd(
                getString(R.string.new_nativesmallonboardingad),
                { ad ->
                    // The loaded ad fills the small template in place of the "Ad" label.
                    getBinding().template.setNativeAd(ad)
                    getBinding().adv.visibility = View.GONE
                },
                { getBinding().adview.visibility = View.GONE }
            )
            return
        }
    }
    getBinding().adview.visibility = View.GONE
}
