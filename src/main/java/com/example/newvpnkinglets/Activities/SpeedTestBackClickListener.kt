package com.example.newvpnkinglets.Activities

import android.view.View

/**
 * Click listener passing the clicked view to SpeedTestingActivity.onBackClick.
 */
class SpeedTestBackClickListener(private val activity: SpeedTestingActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        SpeedTestingActivity.onBackClick(activity, view)
    }
}
