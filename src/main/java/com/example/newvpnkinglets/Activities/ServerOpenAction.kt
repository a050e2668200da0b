package com.example.newvpnkinglets.Activities

import android.content.Intent

class ServerOpenAction(private val activity: MainActivity) {
    suspend fun run() {
        // Opens ServerActivity through serverListLauncher, the same way as
        // ServerActivityLauncher.
        activity.serverListLauncher.launch(Intent(activity, ServerActivity::class.java))
    }
}
