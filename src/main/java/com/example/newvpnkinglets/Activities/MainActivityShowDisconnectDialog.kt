/*
 * Builds and shows the disconnect confirmation dialog after starting confirmDisconnect's
 * background ad check. The Disconnect button stays hidden behind a Lottie animation for five
 * seconds. Pressing it runs stopVpn, which resets the status UI and stops timerService. It also
 * clears IS_INTER_SHOW_FIRST so the next connection may show the interstitial again, then calls
 * disconnect().
 */
package com.example.newvpnkinglets.Activities

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.AnalyticsUtils
import com.unblock.fast.secure.vpn.proxy.R
import unnamed.DialogHolder
import unnamed.PrefsHolder

fun MainActivity.showDisconnectDialog(){
    confirmDisconnect()
    val stopVpn = {
        txViewConnectionStatus.text = getString(R.string.disconnected)
        txViewConnectionStatus.setTextColor(getColor(R.color.gray_color2))
        lottieConnection.pauseAnimation()
        lottieConnection.progress = 1f
        timerService.stopSelf()
        PrefsHolder.setInterShowFirst(false)
        AnalyticsUtils.logEvent("ConfirmDisconnectHomeScreen", null)
        disconnect()
    }
    val inflater: LayoutInflater = LayoutInflater.from(this)
    val disconnectLayout: View = inflater.inflate(R.layout.disconnect_dialog, null)
    val builder = androidx.appcompat.app.AlertDialog.Builder(this)
    builder.setView(disconnectLayout)
    // Back presses and outside taps cannot close the dialog, so only Cancel or Disconnect dismiss
    // it.
    builder.setCancelable(false)
    val dialog = builder.create()
    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    val tvCancel: TextView = disconnectLayout.findViewById(R.id.tvCancel)
    val lottDisconnect: LottieAnimationView = disconnectLayout.findViewById(R.id.lottDisconnect)
    val txtDisconnect: TextView = disconnectLayout.findViewById(R.id.tvDisconnect)
    // Five seconds after creation the animation is swapped for the Disconnect text; this runs even
    // if the dialog was cancelled or never shown.
    Handler(Looper.getMainLooper()).postDelayed({
        lottDisconnect.visibility = View.GONE
        txtDisconnect.visibility = View.VISIBLE
    }, 5000)
    tvCancel.setOnClickListener {
        dialog.cancel()
    }
    txtDisconnect.setOnClickListener {
        stopVpn()
        dialog.cancel()
    }

    if(DialogHolder.canShowDialog(this)) {
        dialog.show()
    }
    // This is reset whether or not the dialog was shown, which lets the next onConnectionDone load
    // the connected native ad again.
    connectedNativeAdShown = false
}
