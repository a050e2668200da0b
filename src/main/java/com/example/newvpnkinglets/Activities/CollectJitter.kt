/*
 * Collects the view model's mJitter flow into a JitterCollector for this activity.
 */
package com.example.newvpnkinglets.Activities

internal class CollectJitter(private val activity: SpeedTestingActivity) {
    suspend fun collect() {
        activity.mViewModel.mJitter.collect(JitterCollector(activity))
    }
}
