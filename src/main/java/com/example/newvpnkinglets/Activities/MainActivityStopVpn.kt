/*
 * Shows the connection report once the VPN has disconnected. afterDisconnect either lets an
 * interstitial ad's callback open the report or opens it directly through openConnectionReport.
 * openConnectionReport passes the selected server's country, IP address and flag, together with
 * formattedTime, as intent extras.
 */
package com.example.newvpnkinglets.Activities

import android.content.Intent
import com.example.newvpnkinglets.MyApp
import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import com.unblock.fast.secure.vpn.proxy.R
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Constants

internal suspend fun MainActivity.afterDisconnect() {
    if (false && MyApp.showAds) {
        if (remoteConfig.getRemoteConfig(this)?.interHomeDisConnectedAd?.value == true &&
            remoteConfig.getRemoteConfig(this)?.interAllAd?.value == true &&
            remoteConfig.getRemoteConfig(this)?.allAd?.value == true
        ) {
            adManager.loadAndShowInterstitial(
                this,
                getString(R.string.new_nov_25_disconnected_interstitial)
            ) { openConnectionReport() }
            Constants.isReportBannerCalledOnMainScreen = true
            adManager.loadAdaptiveBannerAd(
                AdView(this),
                this,
                getString(R.string.new_nov_25_report_adaptive_banner),
                { },
                { }
            )
            // Returns here so the report is not opened twice, because the interstitial callback
            // opens it.
            return
        }
    }
    openConnectionReport()
}

internal fun MainActivity.openConnectionReport() {
    try {

        // A null selectedServer or a failed start is caught below and only printed, so no report
        // opens in that case.
        startActivity(
            Intent(this, ConnectionReportActivity::class.java)
                .putExtra("country", selectedServer!!.countryName)
                .putExtra("ip", selectedServer!!.ipAddress)
                .putExtra("totalTimeSpent", formattedTime)
                .putExtra("flag", selectedServer!!.flag)
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
