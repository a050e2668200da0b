package com.example.newvpnkinglets.Activities

import android.content.Context
import android.os.RemoteException
import android.util.Log
import java.io.IOException
import unnamed.AdState
import unnamed.DialogHolder
import unnamed.MainActivityAction
import unnamed.PriceStore

internal suspend fun MainActivity.startVpnBody() {
    try {
        refreshTimerDisplay()
        val serverProtocol = selectedServerList.protocol

        // Only "udp" servers build a config from a stored server; any other protocol passes
        // serverContent straight through as the config text.
        if (serverProtocol == "udp") {
            // PriceStore is created on first use and backed by the private "VPN_PREF" preferences,
            // so sharePrefs below is never assigned null.
            if (PriceStore.instance == null) {
                PriceStore.instance = PriceStore()
                PriceStore.prefs = getSharedPreferences("VPN_PREF", Context.MODE_PRIVATE)
            }
            sharePrefs = PriceStore.instance!!
            Log.i("ServerViewModelTagHere", "protocol: " + selectedServerList.serverContent)
            // "autoSelect" hands the start over to the getBestServer callback instead of loading a
            // saved server.
            if (selectedServerList.serverContent == "autoSelect") {
                lazyConfig.value.getBestServer(MainActivityAction(this, 11))
            } else {
                val server = sharedPreference.loadServer()
                AdState.countryName = server.countryName
                AdState.flagUrl = "https://hatscripts.github.io/circle-flags/flags/${server.flag}.svg"
                // fails fast if sharePrefs has not been initialized
                sharePrefs
                val rawConfig = DialogHolder.buildConfig(PriceStore.preferences(), server.ipAddress)
                startVpnWithConfig(rawConfig, selectedServerList.countryName)
            }
        } else {
            startVpnWithConfig(selectedServerList.serverContent, selectedServerList.countryName)
        }
    }
    catch (e: IOException) {
        // IO and remote failures are only printed; nothing is rethrown to the caller.
        e.printStackTrace()
    } catch (e: RemoteException) {
        e.printStackTrace()
    }
}
