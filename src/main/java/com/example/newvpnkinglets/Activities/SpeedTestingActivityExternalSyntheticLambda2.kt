package com.example.newvpnkinglets.Activities

import android.view.View

/**
 * Click listener passing the clicked view to SpeedTestingActivity.onSecondClick.
 */
class SpeedTestingActivityExternalSyntheticLambda2(private val activity: SpeedTestingActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        SpeedTestingActivity.onSecondClick(activity, view)
    }
}
