package com.example.newvpnkinglets.Activities

import com.google.android.gms.tasks.TaskExecutors
import unnamed.ActivityCallback
import unnamed.AdState
import unnamed.DispatchingHandler
import unnamed.ErrorCode2

class AppUpdateCheck(private val activity: MainActivity) {
    suspend fun run() {
        // The update check runs only once per process
        if (AdState.updateChecked) return

        // The flag is set before the asynchronous request, so later runs return early even when
        // that request fails.
        AdState.updateChecked = true
        val manager = activity.appUpdateManager
        manager.appUpdateInfo.apply {
            addOnSuccessListener(TaskExecutors.MAIN_THREAD, DispatchingHandler(ActivityCallback(activity, 3), 17))
            addOnFailureListener(ErrorCode2(16))
        }
    }
}
