package com.example.newvpnkinglets.Activities

internal class SpeedTestingActivityInitViewModelObservers31(private val activity: SpeedTestingActivity) {
    /**
     * Suspends while collecting mPing into the label and the mPing field.
     */
    suspend fun collect() {
        activity.mViewModel.mPing.collect(SpeedTestingActivityInitViewModelObservers311(activity))
    }
}
