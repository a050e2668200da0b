package com.example.newvpnkinglets.Activities

/**
 * Runnable holding the activity; run() defers entirely to SpeedTestingActivity.resetPointer.
 */
class SpeedTestPointerResetTask(private val activity: SpeedTestingActivity) : Runnable {

    override fun run() {
        SpeedTestingActivity.resetPointer(activity)
    }
}
