package com.example.newvpnkinglets.Activities

/**
 * Runnable holding the activity; run() defers entirely to SpeedTestingActivity.runPending.
 */
class SpeedTestingActivityExternalSyntheticLambda0(private val activity: SpeedTestingActivity) : Runnable {

    override fun run() {
        SpeedTestingActivity.runPending(activity)
    }
}
