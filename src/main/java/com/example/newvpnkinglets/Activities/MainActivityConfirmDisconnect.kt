/*
 * Launches the disconnect interstitial check on a background IO coroutine, so
 * showDisconnectDialog, which calls this first, continues without waiting. The nested checks
 * require MyApp.showAds and the disconnected, all-interstitial and all-ad remote flags to be true,
 * where a null config counts as false, before calling loadAndShowInterstitial with an empty
 * completion callback.
 */
package com.example.newvpnkinglets.Activities

import com.example.newvpnkinglets.MyApp
import com.unblock.fast.secure.vpn.proxy.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun MainActivity.confirmDisconnect(){
    CoroutineScope(Dispatchers.IO).launch {
        if(false)
            if(MyApp.showAds) {
                if (remoteConfig.getRemoteConfig(this@confirmDisconnect)?.interHomeDisConnectedAd?.value == true) {
                    if (remoteConfig.getRemoteConfig(this@confirmDisconnect)?.interAllAd?.value == true) {
                        if (remoteConfig.getRemoteConfig(this@confirmDisconnect)?.allAd?.value == true) {
                            adManager.loadAndShowInterstitial(
                                this@confirmDisconnect,
                                getString(R.string.new_nov_25_disconnected_interstitial)
                            ) { }
                        }
                    }
                }
            }
    }

}
