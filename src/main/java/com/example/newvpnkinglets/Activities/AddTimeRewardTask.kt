/*
 * Shows the user a dialog saying that no video ad is available, through the activity's
 * showDialogue extension. A guarded branch holds a reward path: it checks three remote-config
 * flags, starts an ad load through the activity's adManager and then shows a "get reward" waiting
 * dialog. When that path is taken, the method returns before the fallback dialog.
 */
package com.example.newvpnkinglets.Activities

import com.unblock.fast.secure.vpn.proxy.R
import com.example.newvpnkinglets.VpnBussinessLogic.showDialogue

class AddTimeRewardTask(private val activity: MainActivity) {
    suspend fun run() {
        // Constant condition: the reward branch never runs, so the "no ad" dialog is shown
        if (0 != 0) {
            // All three flags must be exactly true, so a null config or a missing flag counts as
            // false; getRemoteConfig is called once for each flag.
            val isReward30mins =
                activity.remoteConfig.getRemoteConfig(activity)?.rewardInterHomeAdd30MinAd?.value == true
                    && activity.remoteConfig.getRemoteConfig(activity)?.rewardInterAllAd?.value == true
                    && activity.remoteConfig.getRemoteConfig(activity)?.allAd?.value == true
            if (isReward30mins) {
                activity.adManager.loadAd(activity, activity) {
                    // No ad could be shown: the same dialog as when the ad is switched off.
                    activity.showDialogue(
                        activity.getString(R.string.no_ad_available),
                        activity.getString(R.string.video_ad_not_available),
                        true,
                        false
                    ) {}
                }
                // This dialog is shown straight after the loadAd call returns, not when the ad
                // finishes loading.
                activity.showDialogue(
                    activity.getString(R.string.get_reward),
                    activity.getString(R.string.ad_will_appear_wait),
                    true,
                    true,
                ) {}
                // Returning here keeps the fallback dialog below from also appearing.
                return
            }
        }
        activity.showDialogue(
            activity.getString(R.string.no_ad_available),
            activity.getString(R.string.video_ad_not_available),
            true,
            false,
        ) {}
    }
}
