package com.example.newvpnkinglets.Activities

import com.google.android.libraries.ads.mobile.sdk.banner.AdView

/**
 * Callback that ignores its AdView argument, which may be null.
 */
internal object SpeedTestReportBannerCallback : (AdView?) -> Unit {

    override fun invoke(view: AdView?) {
        // No action needed for the ad view
    }
}
