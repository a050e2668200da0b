/*
 * Waits 200 ms, then runs AppUpdateCheck each time the activity reaches STARTED; repeatOnLifecycle
 * keeps suspending until the activity is destroyed.
 */
package com.example.newvpnkinglets.Activities

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.delay

class StartupTask(private val activity: MainActivity) {
    suspend fun run() {
        delay(200)
        activity.let { a ->
            a.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                AppUpdateCheck(activity).run()
            }
        }
    }
}
