/*
 * Starts a VPN connection for the selected server, and the server's protocol decides where the
 * config text comes from. For "udp" servers there are two cases: when the server content is
 * "autoSelect", it asks for the best servers and passes them to onBestServers; otherwise it builds
 * a config from the stored VPN config and the saved server's IP. Every other protocol passes
 * serverContent itself as the config, and both direct paths end in startVpnWithConfig with the
 * selected country name.
 */
package com.example.newvpnkinglets.Activities

import android.content.Context
import android.os.RemoteException
import android.util.Log
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Constants
import java.io.IOException
import unnamed.DialogHolder
import unnamed.PrefsHolder

internal suspend fun MainActivity.startVpn() {
    try {
        refreshTimerDisplay()
        // selectedServer must be set before this runs; a null here throws NullPointerException,
        // which the IOException and RemoteException handlers below do not catch.
        val selectedServerList = selectedServer!!
        val serverProtocol = selectedServerList.protocol

        if (serverProtocol == "udp") {
            // PrefsHolder is created on first use and backed by the private "VPN_PREF" preferences,
            // so sharePrefs below is never assigned null.
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
                PrefsHolder.preferences = getSharedPreferences("VPN_PREF", Context.MODE_PRIVATE)
            }
            sharePrefs = PrefsHolder.instance!!
            Log.i("ServerViewModelTagHere", "protocol: " + selectedServerList.serverContent)
            if (selectedServerList.serverContent == "autoSelect") {
                lazyConfig.value.getBestServer { servers -> onBestServers(servers) }
            } else {
                val server = sharedPreference.getServer()
                Constants.connectedServerName = server.countryName
                // The connected name and the flag icon address come from the saved server returned
                // by sharedPreference, not from selectedServer.
                Constants.connectedServerIcon = "https://hatscripts.github.io/circle-flags/flags/${server.flag}.svg"
                // fails fast if sharePrefs has not been initialized
                sharePrefs
                val rawConfig = DialogHolder.buildConfig(sharePrefs.getVpnConfig(), server.ipAddress)
                startVpnWithConfig(rawConfig, selectedServerList.countryName)
            }
        } else {
            startVpnWithConfig(selectedServerList.serverContent, selectedServerList.countryName)
        }
    }
    catch (e: IOException) {
        e.printStackTrace()
    } catch (e: RemoteException) {
        e.printStackTrace()
    }
}
