package com.example.newvpnkinglets.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.example.newvpnkinglets.Activities.ServerActivity
import com.example.newvpnkinglets.R
import com.example.newvpnkinglets.databinding.DialogNotConnectedBinding

object ReconnectDialogHelper {

    /**
     * Shared by every caller, so at most one dialog is tracked at a time. It stays non-null from
     * creation until dismissal.
     */
    private var dialog: AlertDialog? = null

    /**
     * Shows the "Not Connected" dialog.
     *
     * @param activity The current Activity.
     * @param launcher ActivityResultLauncher used to start ServerActivity.
     * @param onTryAgain Optional callback when "Try Again" is clicked.
     */
    fun show(
        activity: Activity,
        launcher: ActivityResultLauncher<Intent>,
        onTryAgain: (() -> Unit)? = null
    ) {
        // Don't show if activity is already dead
        if (activity.isFinishing || activity.isDestroyed) return
        // Avoid duplicate dialogs
        if (dialog?.isShowing == true) return

        val binding = DialogNotConnectedBinding.inflate(activity.layoutInflater)

        dialog = AlertDialog.Builder(activity, R.style.dialogTheme)
            .setView(binding.root)
            .setCancelable(true)
            .create()
        // Clear the helper reference once the dialog is dismissed
        dialog?.setOnDismissListener { if (dialog === it) dialog = null }
        dialog?.show()

        // Try Again
        binding.tvTryAgain.setOnClickListener {
            // Dismissed before the callback runs, so a show() call from inside onTryAgain is not
            // blocked by the duplicate check.
            dialog?.dismiss()
            onTryAgain?.invoke()
        }

        // Change Server
        binding.tvChangeServer.setOnClickListener {
            dialog?.dismiss()
            // The activity may have finished while the dialog was open. In that case the launch is
            // skipped.
            if (!activity.isFinishing && !activity.isDestroyed) {
                launcher.launch(
                    Intent(activity, ServerActivity::class.java)
                )
            }
        }
    }

    /** Dismisses the dialog, if any, and clears the reference. */
    fun dismiss() {
        dialog?.dismiss()
        // Cleared here as well, so the reference does not depend on the dismiss listener having
        // run.
        dialog = null
    }
}
