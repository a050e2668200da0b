/*
 * Stores a chosen speed-test server and its URL string on the activity; a null server leaves both
 * fields unchanged.
 */
package com.example.newvpnkinglets.Activities

import pk.farimarwat.speedtest.models.STServer

internal class ApplySelectedServer(private val activity: SpeedTestingActivity) : (STServer?) -> Unit {

    override fun invoke(server: STServer?) {
        if (server != null) {
            activity.mServer = server
            activity.mUrl = server.url.toString()
        }
    }
}
