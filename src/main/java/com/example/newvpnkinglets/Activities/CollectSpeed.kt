/*
 * Collects the view model's mSpeed flow into a SpeedGaugeCollector for this activity.
 */
package com.example.newvpnkinglets.Activities

internal class CollectSpeed(private val activity: SpeedTestingActivity) {
    suspend fun collect() {
        activity.mViewModel.mSpeed.collect(SpeedGaugeCollector(activity))
    }
}
