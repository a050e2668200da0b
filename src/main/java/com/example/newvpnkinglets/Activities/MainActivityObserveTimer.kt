/*
 * Shows VpnTimerService's timer LiveData in tvTime via AppConstants.formatDuration, with this
 * activity as lifecycle owner.
 */
package com.example.newvpnkinglets.Activities

import de.blinkt.openvpn.utils.VpnTimerService

fun MainActivity.observeTimer() {

    try {
        VpnTimerService.getTimerLiveData().observe(this) {
            mbinding.tvTime.text = AppConstants.formatDuration(it)
        }

    } catch (e: Exception) {
    }
}
