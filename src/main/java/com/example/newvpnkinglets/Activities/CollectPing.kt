/*
 * Collects the view model's mPing flow into a PingCollector for this activity.
 */
package com.example.newvpnkinglets.Activities

internal class CollectPing(private val activity: SpeedTestingActivity) {
    suspend fun collect() {
        activity.mViewModel.mPing.collect(PingCollector(activity))
    }
}
