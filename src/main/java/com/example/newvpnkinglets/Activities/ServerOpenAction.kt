package com.example.newvpnkinglets.Activities

import android.content.Intent

class ServerOpenAction(private val activity: MainActivity) {
    suspend fun run() {
        // Opens ServerActivity through notificationLauncher, the same way as
        // ServerActivityLauncher.
        activity.notificationLauncher.launch(Intent(activity, ServerActivity::class.java))
    }
}
