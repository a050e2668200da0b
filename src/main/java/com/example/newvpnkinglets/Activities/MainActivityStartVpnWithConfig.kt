package com.example.newvpnkinglets.Activities

import android.app.AlertDialog
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.unblock.fast.secure.vpn.proxy.R
import kotlinx.coroutines.delay
import unnamed.ActivityTracker
import unnamed.DialogButtonListener
import unnamed.DialogDismissListener
import unnamed.Logger
import unnamed.MainActivityCallback
import unnamed.ViewClickListener
import unnamed.ViewFinder

internal suspend fun MainActivity.showNotConnectedDialog() {
    // After this ten-second wait the activity may have finished or another dialog may be open,
    // which the checks below handle.
    delay(10_000)
    val launcher = notificationLauncher
    val onTryAgain = MainActivityCallback(this, 8)
    if (isFinishing || isDestroyed) return
    val existingDialog = ActivityTracker.currentDialog
    // Only one tracked dialog is shown at a time; if the current one is still showing, this one is
    // skipped.
    if (existingDialog != null && existingDialog.isShowing) return
    val view = layoutInflater.inflate(R.layout.dialog_not_connected, null, false)
    fun missingView(id: Int) =
        Logger.fail("Missing required view with ID: " + view.resources.getResourceName(id))

    // Each required view is looked up first; if any is missing, Logger.fail reports it and the
    // dialog is not shown.
    val changeServerButton = ViewFinder.findView(R.id.tvChangeServer, view) as MaterialButton?
        ?: run { missingView(R.id.tvChangeServer); return }
    ViewFinder.findView(R.id.tvDesc, view) as TextView?
        ?: run { missingView(R.id.tvDesc); return }
    ViewFinder.findView(R.id.tvTitle, view) as TextView?
        ?: run { missingView(R.id.tvTitle); return }
    val tryAgainButton = ViewFinder.findView(R.id.tvTryAgain, view) as MaterialButton?
        ?: run { missingView(R.id.tvTryAgain); return }
    val layout = view as LinearLayout
    val dialog = AlertDialog.Builder(this, R.style.dialogTheme)
        .setView(layout)
        .setCancelable(true)
        .create()
    // The dialog is stored before show() so later callers see it as the current dialog.
    ActivityTracker.currentDialog = dialog
    dialog?.setOnDismissListener(DialogDismissListener())
    ActivityTracker.currentDialog?.show()
    tryAgainButton.setOnClickListener(ViewClickListener(onTryAgain, 9))
    changeServerButton.setOnClickListener(DialogButtonListener(1, this, launcher))
}
