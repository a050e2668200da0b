/*
 * Builds and tracks three dialogs: a premium or minutes dialog, a welcome dialog, and a
 * full-screen black overlay. The singleton object keeps each one in a private field so that a
 * later dismiss call can find it and close it. Each show method clears or replaces that field
 * before it builds a new dialog. The welcome dialog and the non-premium branch cast the Context to
 * Activity. Failures while showing are printed rather than rethrown.
 */
package com.example.newvpnkinglets.VpnBussinessLogic.Utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.example.newvpnkinglets.Activities.InAppActivity
import com.example.newvpnkinglets.Activities.MainActivity
import com.example.newvpnkinglets.Activities.RevenueCatActivity
import com.example.newvpnkinglets.R

object DialogueUtils {


    /**
     * Set by showWelcomeDialog and read by dismissWelcomeDialog; null when no welcome dialog is
     * tracked.
     */
    private var openAdWelcomeDialog: Dialog? = null
    /**
     * Set by showAppOpenBlackOverlay and cleared by dismissAppOpenBlackOverlay whether or not the
     * overlay was showing.
     */
    private var openAdBlackOverlay: Dialog? = null

    fun showPremiumFirstDialog(
        context: Context,
        isPremiumPurchased: Boolean,
        onConfirm: () -> Unit
    ) {
        // Only forgets the earlier reference; it does not dismiss that dialog.
        premiumDialogue = null

        val dialog = Dialog(context)
        dialog.setContentView(R.layout.dialog_minutes_grant)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)

        // The !! assumes the layout defines these ids; a missing id throws here, before anything
        // is shown.
        val btnMoreMinutes = dialog.findViewById<AppCompatButton>(R.id.btnMoreMin)!!
        val btnInapp = dialog.findViewById<AppCompatButton>(R.id.btnInapp)!!
        val closeButton = dialog.findViewById<ImageView>(R.id.closeButton)!!


        // onConfirm runs before the dismiss, so the dialog is still tracked while the callback
        // runs.
        btnMoreMinutes.setOnClickListener {
            onConfirm()
            dismissPremiumDialog()
        }

        btnInapp.setOnClickListener {
            try {
                // Any home_paywall value other than "native" opens RevenueCatActivity with
                // HOME_SCREEN as screenName; only "native" opens InAppActivity. The dialog stays
                // open in both cases.
                if (RemoteConfigManager.home_paywall != "native") {
                    context.startActivity(
                        Intent(context, RevenueCatActivity::class.java)
                            .putExtra("screenName", Constants.HOME_SCREEN)
                    )

                } else {
                    context.startActivity(Intent(context, InAppActivity::class.java))

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        closeButton.setOnClickListener {
            dismissPremiumDialog()
        }

        // For a purchased user the earn and upgrade buttons and the close icon are hidden, so
        // btnExploreNow is the only exit because the dialog is not cancelable.
        if (isPremiumPurchased) {
            dialog.findViewById<TextView>(R.id.tvYouEarned)!!
                .setText(context.getString(R.string.enjoy_the_premium_experience_now))

            btnMoreMinutes.visibility = View.GONE
            btnInapp.visibility = View.GONE
            dialog.findViewById<AppCompatButton>(R.id.btnExploreNow)!!.visibility = View.VISIBLE
            closeButton.visibility = View.GONE
        }

        // The listener is set whether or not the button is visible; NEW_TASK plus CLEAR_TASK
        // replaces the whole task with a fresh MainActivity.
        dialog.findViewById<AppCompatButton>(R.id.btnExploreNow)!!.apply {
            setOnClickListener {
                val intent = Intent(context, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                context.startActivity(intent)
            }
        }

        premiumDialogue = dialog

        try {
            // Purchased users get the dialog shown without the Activity cast or the isFinishing
            // check.
            if (isPremiumPurchased) {
                premiumDialogue?.show()
                return
            }

            (context as Activity).let { activity ->
                if (!activity.isFinishing) {
                    premiumDialogue?.show()
                }
            }
        } catch (e: Exception) {

            // A failed show, including a ClassCastException from a non-Activity context, falls
            // back to restarting MainActivity as a new task; a failure there is only printed.
            try {
                val startMainIntent = Intent(context, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                context.startActivity(startMainIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            e.printStackTrace()
        }
    }


    private var premiumDialogue: Dialog? = null
    /**
     * Dismisses and forgets the dialog only while it is showing; a tracked dialog that is not
     * showing stays referenced.
     */
    private fun dismissPremiumDialog() {
        try {
            if (premiumDialogue != null && premiumDialogue?.isShowing == true) {
                premiumDialogue?.dismiss()
                premiumDialogue = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    fun showWelcomeDialog(context: Context) {
        // Here the Activity cast sits outside the try, so a non-Activity context throws to the
        // caller.
        openAdWelcomeDialog = null

        val dialog = Dialog(context)
        dialog.setContentView(R.layout.dialog_welcome_openad)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)

        openAdWelcomeDialog = dialog

        (context as Activity).let { activity ->
            if (!activity.isFinishing) {
                try {
                    openAdWelcomeDialog?.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    fun dismissWelcomeDialog() {
        try {
            //Dismiss open ad dialog if view it
            if (openAdWelcomeDialog != null && openAdWelcomeDialog?.isShowing == true) {
                openAdWelcomeDialog?.dismiss()
                openAdWelcomeDialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    fun showAppOpenBlackOverlay(activity: Activity) {
        // Closing any earlier overlay first keeps at most one overlay tracked.
        dismissAppOpenBlackOverlay()

        // Returning here leaves openAdBlackOverlay null, because the dismiss above already cleared
        // it.
        if (activity.isFinishing || activity.isDestroyed) return

        // The fullscreen black theme, MATCH_PARENT layout and black system bar colors make the
        // dialog cover the whole screen, including the status and navigation bar areas.
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        dialog.window?.run {
            setBackgroundDrawableResource(android.R.color.black)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.BLACK
            navigationBarColor = Color.BLACK
        }

        val root = View(activity).apply {
            setBackgroundColor(Color.BLACK)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        dialog.setContentView(root)
        // Stored before show, so the field still points at this dialog even if show throws.
        openAdBlackOverlay = dialog

        try {
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dismissAppOpenBlackOverlay() {
        try {
            if (openAdBlackOverlay?.isShowing == true) {
                openAdBlackOverlay?.dismiss()
            }
            // Cleared even when the dialog was not showing, unlike in the other two dismiss
            // methods.
            openAdBlackOverlay = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
