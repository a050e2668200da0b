/*
 * Shows the exit bottom sheet with a rating bar, a Cancel button and a countdown Exit button. The
 * large native ad loads into the sheet only when hasNative, MyApp.showAds and three remote flags
 * all hold; otherwise its container is hidden. Picking any whole rating from one to five dismisses
 * the sheet and opens the rating screen. Exit dismisses the sheet and finishes the activity unless
 * hasNative holds and alreadyAdded is still false.
 */
package com.example.newvpnkinglets.Activities

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.example.newvpnkinglets.Ads.TemplateView
import com.example.newvpnkinglets.MyApp
import com.unblock.fast.secure.vpn.proxy.R
import com.google.android.material.bottomsheet.BottomSheetDialog

fun MainActivity.showExitDialog() {
    val hasNative = false
    // Both Exit listeners share this variable, so the first-click skip under hasNative happens
    // only once, even across the countdown's listener swap.
    var alreadyAdded = false

    val bottomSheetDialog = BottomSheetDialog(this@showExitDialog, R.style.BottomSheetTheme)


    val bottomSheetView =
        LayoutInflater.from(this@showExitDialog).inflate(R.layout.bottom_dialog_exit, null)
    bottomSheetDialog.setContentView(bottomSheetView)
    bottomSheetDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


    val simpleRatingBar: RatingBar = bottomSheetView.findViewById(R.id.simpleRatingBar)
    val cancel: TextView = bottomSheetView.findViewById(R.id.cancel)
    val exit: TextView = bottomSheetView.findViewById(R.id.exit)
    val adView: TemplateView = bottomSheetView.findViewById(R.id.template)
    val showFindServer: RelativeLayout = bottomSheetView.findViewById(R.id.adview)
    if(hasNative && MyApp.showAds) {
        if (remoteConfig.getRemoteConfig(this@showExitDialog)?.nativeLargeExitDialogueAd?.value == true &&
            remoteConfig.getRemoteConfig(this@showExitDialog)?.nativeLargeAllAd?.value == true &&
            remoteConfig.getRemoteConfig(this@showExitDialog)?.allAd?.value == true
        ) {
            adManager.loadNativeLarge(
                showFindServer,
                adView,
                getString(R.string.new_nov_25_exit_native)
            )
        } else {
            showFindServer.visibility = View.GONE
        }
    } else {
        showFindServer.visibility = View.GONE
    }

    simpleRatingBar.onRatingBarChangeListener =
        RatingBar.OnRatingBarChangeListener { _, rating: Float, _ ->

            when (rating.toInt()) {
                1 -> {
                    bottomSheetDialog.dismiss()
                    openRatingActivity()
                }

                2 -> {
                    bottomSheetDialog.dismiss()
                    openRatingActivity()
                }

                3 -> {
                    bottomSheetDialog.dismiss()
                    openRatingActivity()
                }

                4 -> {
                    bottomSheetDialog.dismiss()
                    openRatingActivity()
                }

                5 -> {
                    bottomSheetDialog.dismiss()
                    openRatingActivity()
                }

            }
        }

    cancel.setOnClickListener {
        bottomSheetDialog.dismiss()
    }
    exit.setOnClickListener {
        bottomSheetDialog.dismiss()
        // Under hasNative, the first click only sets alreadyAdded without finishing; otherwise the
        // activity finishes.
        if (hasNative && !alreadyAdded) {
            alreadyAdded = true
        } else {
            finish()
        }
    }

    // Counts down five seconds with one-second ticks; the timer keeps running after the sheet is
    // dismissed.
    object : CountDownTimer(5000, 1000) {
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Adding 1 rounds the remaining time up: at 4999 ms the label reads Exit (5), and at
            // 999 ms it reads Exit (1).
            exit.text = "Exit (${(millisUntilFinished / 1000) + 1})"
        }

        override fun onFinish() {
            exit.text = "Exit"
            // After the countdown this listener replaces the earlier one and also dismisses
            // the sheet.
            exit.setOnClickListener {
                bottomSheetDialog.dismiss()
                if (hasNative && !alreadyAdded) {
                    alreadyAdded = true
                } else {
                    finish()
                }

            }

        }
    }.start()
    // Showing is skipped while the activity is finishing, and any exception from show() is only
    // printed, so the sheet stays hidden.
    try {
        if (!this@showExitDialog.isFinishing) {
            bottomSheetDialog.show()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

}
