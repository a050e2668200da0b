package com.example.newvpnkinglets.Activities

import android.view.View

/**
 * Click listener passing the clicked view to SpeedTestingActivity.onFirstClick.
 */
class SpeedTestingActivityExternalSyntheticLambda1(private val activity: SpeedTestingActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        SpeedTestingActivity.onFirstClick(activity, view)
    }
}
