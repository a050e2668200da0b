/*
 * Shows a "not connected" dialog ten seconds after it is started, unless the activity is gone or
 * that dialog is already showing. The dialog is kept in ActivityTracker.notConnectedDialog, so
 * only one is shown at a time across calls. Try Again dismisses it and calls toggleConnection, and
 * Change Server dismisses it and opens ServerActivity through serverListLauncher.
 */
package com.example.newvpnkinglets.Activities

import android.app.AlertDialog
import android.content.Intent
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.unblock.fast.secure.vpn.proxy.R
import kotlinx.coroutines.delay
import unnamed.ActivityTracker

internal suspend fun MainActivity.showNotConnectedDialog() {
    // The wait is a cancellable suspension, so if the calling coroutine is cancelled during these
    // ten seconds, no dialog is built.
    delay(10_000)
    val launcher = serverListLauncher
    val onTryAgain = { toggleConnection() }
    // These checks run after the wait, so they test the activity's state at the time the dialog
    // would be shown.
    if (isFinishing || isDestroyed) return
    val existingDialog = ActivityTracker.notConnectedDialog
    if (existingDialog != null && existingDialog.isShowing) return
    val view = layoutInflater.inflate(R.layout.dialog_not_connected, null, false)
    fun missingView(id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    // Each required view is looked up first; if any is missing, the
    // NullPointerException names it, as in the generated bindings.
    val changeServerButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.tvChangeServer)
        ?: throw missingView(R.id.tvChangeServer)
    ViewBindings.findChildViewById<TextView>(view, R.id.tvDesc)
        ?: throw missingView(R.id.tvDesc)
    ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
        ?: throw missingView(R.id.tvTitle)
    val tryAgainButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.tvTryAgain)
        ?: throw missingView(R.id.tvTryAgain)
    val layout = view as LinearLayout
    val dialog = AlertDialog.Builder(this, R.style.dialogTheme)
        .setView(layout)
        .setCancelable(true)
        .create()
    ActivityTracker.notConnectedDialog = dialog
    // Clearing the shared reference on dismiss, which includes a cancel by back press or outside
    // touch, is what lets a later call show a fresh dialog.
    dialog?.setOnDismissListener { ActivityTracker.notConnectedDialog = null }
    ActivityTracker.notConnectedDialog?.show()
    tryAgainButton.setOnClickListener {
        ActivityTracker.notConnectedDialog?.dismiss()
        onTryAgain()
    }
    changeServerButton.setOnClickListener {
        ActivityTracker.notConnectedDialog?.dismiss()
        if (!isFinishing && !isDestroyed) launcher.launch(Intent(this, ServerActivity::class.java))
    }
}
