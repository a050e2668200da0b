package com.example.newvpnkinglets.Activities

import android.view.View

/**
 * Click listener passing the clicked view to SpeedTestingActivity.onStartStopClick.
 */
class SpeedTestStartStopClickListener(private val activity: SpeedTestingActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        SpeedTestingActivity.onStartStopClick(activity, view)
    }
}
