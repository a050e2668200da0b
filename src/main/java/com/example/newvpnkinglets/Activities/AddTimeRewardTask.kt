package com.example.newvpnkinglets.Activities

import com.unblock.fast.secure.vpn.proxy.R
import unnamed.AdFailureCallback
import unnamed.DialogHolder
import unnamed.JsonPrimitiveFactory

class AddTimeRewardTask(private val activity: MainActivity) {
    suspend fun run() {
        // Constant condition: the reward branch never runs, so the "no ad" dialog is shown
        if (0 != 0) {
            val isReward30mins =
                activity.remoteConfig.fetchConfig(activity)?.rewardInterHomeAdd30MinAd?.value == true
                    && activity.remoteConfig.fetchConfig(activity)?.rewardInterAllAd?.value == true
                    && activity.remoteConfig.fetchConfig(activity)?.allAd?.value == true
            if (isReward30mins) {
                // The reward ad request starts before the wait dialog appears. The return then
                // skips the no-ad dialog.
                activity.adManager.loadAd(activity, activity, AdFailureCallback(activity, 7))
                DialogHolder.showDialog(
                    activity,
                    activity.getString(R.string.get_reward),
                    activity.getString(R.string.ad_will_appear_wait),
                    true,
                    JsonPrimitiveFactory(14),
                )
                return
            }
        }
        // Reached on every run, because the branch above can never execute.
        DialogHolder.showDialog(
            activity,
            activity.getString(R.string.no_ad_available),
            activity.getString(R.string.video_ad_not_available),
            false,
            JsonPrimitiveFactory(14),
        )
    }
}
