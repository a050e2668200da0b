package com.example.newvpnkinglets.Activities

import android.view.View
import com.unblock.fast.secure.vpn.proxy.R
import unnamed.ActionCallback
import unnamed.ActivityCallback
import unnamed.ActivityTracker
import unnamed.AdFailureCallback
import unnamed.FeatureFlags
import unnamed.JsonPrimitiveFactory
import unnamed.PrefsHolder

class HomeAdLoader(private val activity: MainActivity) {
    suspend fun run() {
        // The home native ad loads only while the tracker is active, ad mode is 1 and allAd is
        // true.
        if (ActivityTracker.isActive() && FeatureFlags.adMode == 1) {
            val config = activity.remoteConfig.fetchConfig(activity)

            // Comparing with true makes a null config or null flag count as false.
            val allAd = config?.allAd?.value == true
            if (config != null && allAd) {
                activity.mbinding.nativeAdContainer.visibility = View.VISIBLE
                activity.adManager.loadNativeAd(
                    activity.getString(R.string.new_nov_25_home_native),
                    ActivityCallback(activity, 9),
                    AdFailureCallback(activity, 5)
                )
            }
        }

        if (ActivityTracker.isActive()) {
            // Lazily create the shared preferences holder
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
                PrefsHolder.prefs = activity.getSharedPreferences("VPN_PREF", 0)
            }
            // A missing IS_INTER_SHOW_FIRST counts as false. The interstitial then needs all three
            // remote flags true.
            if (!PrefsHolder.prefs!!.getBoolean("IS_INTER_SHOW_FIRST", false)) {
                if (activity.remoteConfig.fetchConfig(activity)?.interHomeConnectedAd?.value == true
                    && activity.remoteConfig.fetchConfig(activity)?.interAllAd?.value == true
                    && activity.remoteConfig.fetchConfig(activity)?.allAd?.value == true
                ) {
                    activity.adManager.loadAndShowInterstitial(
                        activity,
                        activity.getString(R.string.new_interconnectedad),
                        ActionCallback(8)
                    )

                    // The connected native ad is requested right after the interstitial, without
                    // waiting for it to finish.
                    if (ActivityTracker.isActive()) {
                        val nativeSmallHomeConnectedAd =
                            activity.remoteConfig.fetchConfig(activity)?.nativeSmallHomeConnectedAd?.value == true

                        if (nativeSmallHomeConnectedAd
                            && activity.remoteConfig.fetchConfig(activity)?.nativeSmallAllAd?.value == true
                        ) {
                            activity.adManager.loadNativeAd(
                                activity.getString(R.string.new_nov_25_connected_native),
                                ActionCallback(9),
                                JsonPrimitiveFactory(14)
                            )
                        }
                    }
                }
            }
        }
    }
}
