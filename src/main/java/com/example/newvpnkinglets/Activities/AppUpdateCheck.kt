/*
 * Requests app update info once per process and passes a successful result to
 * MainActivity.onAppUpdateInfo on the main thread; a failure is only logged.
 */
package com.example.newvpnkinglets.Activities

import android.util.Log
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Constants
import com.google.android.gms.tasks.TaskExecutors

class AppUpdateCheck(private val activity: MainActivity) {
    suspend fun run() {
        // The update check runs only once per process
        if (Constants.hasCheckedUpdate) return

        // The flag is set before the request is made, so a failed check is not retried in this
        // process.
        Constants.hasCheckedUpdate = true
        val manager = activity.appUpdateManager
        manager.appUpdateInfo.apply {
            addOnSuccessListener(TaskExecutors.MAIN_THREAD) { info -> activity.onAppUpdateInfo(info) }
            addOnFailureListener { e -> Log.e("AppUpdateCheck", "update check failed: ${e.message}") }
        }
    }
}
