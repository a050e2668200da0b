/*
 * Loads home-screen ads only when ActivityTracker.shouldShowAds() allows them. If home_ad_variant
 * is 1 and the allAd remote flag is true, it loads the home native ad into the template view, and
 * the second callback hides the view again. Next, unless IS_INTER_SHOW_FIRST is stored as true, it
 * shows the connected interstitial when three remote flags are all true. In that case it also
 * requests the small connected native ad.
 */
package com.example.newvpnkinglets.Activities

import android.content.Context
import android.view.View
import com.unblock.fast.secure.vpn.proxy.R
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.RemoteConfigManager
import unnamed.ActivityTracker
import unnamed.PrefsHolder

class HomeAdLoader(private val activity: MainActivity) {
    suspend fun run() {
        if (ActivityTracker.shouldShowAds() && RemoteConfigManager.home_ad_variant == 1) {
            val config = activity.remoteConfig.getRemoteConfig(activity)

            // A null config also makes this false, so the ad view keeps whatever visibility it
            // already had.
            val allAd = config?.allAd?.value == true
            if (config != null && allAd) {
                activity.mbinding.adview.visibility = View.VISIBLE
                activity.adManager.loadNativeAd(
                    activity.getString(R.string.new_nov_25_home_native),
                    { ad -> activity.mbinding.template.setNativeAd(ad) },
                    { activity.mbinding.adview.visibility = View.GONE }
                )
            }
        }

        if (ActivityTracker.shouldShowAds()) {
            // Lazily create the shared preferences holder
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
                PrefsHolder.preferences = activity.getSharedPreferences("VPN_PREF", Context.MODE_PRIVATE)
            }
            // A missing key reads as false, so on first use the interstitial path is open.
            if (!PrefsHolder.preferences!!.getBoolean("IS_INTER_SHOW_FIRST", false)) {
                if (activity.remoteConfig.getRemoteConfig(activity)?.interHomeConnectedAd?.value == true
                    && activity.remoteConfig.getRemoteConfig(activity)?.interAllAd?.value == true
                    && activity.remoteConfig.getRemoteConfig(activity)?.allAd?.value == true
                ) {
                    // The completion callback is empty; the native request below is issued as soon
                    // as this call returns.
                    activity.adManager.loadAndShowInterstitial(
                        activity,
                        activity.getString(R.string.new_interconnectedad)
                    ) { }

                    if (ActivityTracker.shouldShowAds()) {
                        val nativeSmallHomeConnectedAd =
                            activity.remoteConfig.getRemoteConfig(activity)?.nativeSmallHomeConnectedAd?.value == true

                        if (nativeSmallHomeConnectedAd
                            && activity.remoteConfig.getRemoteConfig(activity)?.nativeSmallAllAd?.value == true
                        ) {
                            // Both callbacks are empty, so the loaded ad is attached to no view
                            // here; only the request is made.
                            activity.adManager.loadNativeAd(
                                activity.getString(R.string.new_nov_25_connected_native),
                                { },
                                { }
                            )
                        }
                    }
                }
            }
        }
    }
}
