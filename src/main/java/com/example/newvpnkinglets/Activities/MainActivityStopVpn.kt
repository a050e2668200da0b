package com.example.newvpnkinglets.Activities

import android.content.Intent
import com.example.newvpnkinglets.MyApp
import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import com.unblock.fast.secure.vpn.proxy.R
import unnamed.AdState
import unnamed.BannerFailedCallback
import unnamed.BannerLoadedCallback
import unnamed.MainActivityAction

internal suspend fun MainActivity.stopVpnBody() {
    if (false && MyApp.adsEnabled) {
        // All three remote flags must be true; a null config or flag counts as not true.
        if (remoteConfigRepository.fetchConfig(this)?.interHomeDisConnectedAd?.value == true &&
            remoteConfigRepository.fetchConfig(this)?.interAllAd?.value == true &&
            remoteConfigRepository.fetchConfig(this)?.allAd?.value == true
        ) {
            adLoader.showInterstitial(
                this,
                getString(R.string.new_nov_25_disconnected_interstitial),
                MainActivityAction(this, 12)
            )
            AdState.disconnectAdShown = true
            adLoader.loadBanner(
                AdView(this),
                this,
                getString(R.string.new_nov_25_report_adaptive_banner),
                BannerLoadedCallback(10),
                BannerFailedCallback(11)
            )
            // On this path the report screen is not opened here.
            return
        }
    }
    try {

        // The report screen gets the server's country, ip and flag plus the formatted session
        // time; a failure to start it is only printed.
        startActivity(
            Intent(this, ConnectionReportActivity::class.java)
                .putExtra("country", selectedServerList.countryName)
                .putExtra("ip", selectedServerList.ipAddress)
                .putExtra("totalTimeSpent", formattedTime)
                .putExtra("flag", selectedServerList.flag)
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
