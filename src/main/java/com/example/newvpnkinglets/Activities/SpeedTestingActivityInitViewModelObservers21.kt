package com.example.newvpnkinglets.Activities

internal class SpeedTestingActivityInitViewModelObservers21(private val activity: SpeedTestingActivity) {
    /**
     * Suspends while collecting mSpeed; each value goes through the gauge collector.
     */
    suspend fun collect() {
        activity.mViewModel.mSpeed.collect(SpeedTestingActivityInitViewModelObservers211(activity))
    }
}
