/*
 * Starts SpeedTestReportActivity when invoked, passing the upload, download, ping, jitter and loss
 * texts read from the activity's views at that moment.
 */
package com.example.newvpnkinglets.Activities

import android.content.Intent

internal class SpeedTestReportLauncher(private val activity: SpeedTestingActivity) : () -> Unit {
    /**
     * Each extra is the view's CharSequence text, not a parsed number, so the receiver reads it as
     * text under these keys.
     */
    override fun invoke() {
        // Opens the report screen with the values currently shown
        activity.startActivity(
            Intent(activity, SpeedTestReportActivity::class.java)
                .putExtra("upload", activity.binding.tvUploadSpeed.text)
                .putExtra("download", activity.binding.tvDownloadSpeed.text)
                .putExtra("ping", activity.binding.TVspeedtedst.text)
                .putExtra("jitter", activity.binding.TVspeedtedstr.text)
                .putExtra("loss", activity.binding.TVspeedtedstrm.text)
        )
    }
}
