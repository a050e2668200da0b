/*
 * Collects the view model's mTestingStatus flow into a TestingStatusCollector for this activity.
 */
package com.example.newvpnkinglets.Activities

internal class CollectTestingStatus(private val activity: SpeedTestingActivity) {
    suspend fun collect() {
        activity.mViewModel.mTestingStatus.collect(TestingStatusCollector(activity))
    }
}
