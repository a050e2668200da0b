package com.example.newvpnkinglets.Activities

import android.content.Intent

class ServerActivityLauncher(private val activity: MainActivity) {
    suspend fun run() {
        // Opens ServerActivity through serverListLauncher on every run.
        activity.serverListLauncher.launch(Intent(activity, ServerActivity::class.java))
    }
}
