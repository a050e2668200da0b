/*
 * Connects the selected-server value to ApplySelectedServer, with the activity as the observer's
 * lifecycle owner.
 */
package com.example.newvpnkinglets.Activities

class ObserveSelectedServer(private val activity: SpeedTestingActivity) {
    fun observe() {
        activity.mViewModel.mSTServerSelected.observe(
            activity,
            FunctionObserver(ApplySelectedServer(activity))
        )
    }
}
