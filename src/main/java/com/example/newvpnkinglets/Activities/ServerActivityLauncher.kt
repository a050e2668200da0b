package com.example.newvpnkinglets.Activities

import android.content.Intent

class ServerActivityLauncher(private val activity: MainActivity) {
    suspend fun run() {
        // Opens ServerActivity through notificationLauncher on every run.
        activity.notificationLauncher.launch(Intent(activity, ServerActivity::class.java))
    }
}
