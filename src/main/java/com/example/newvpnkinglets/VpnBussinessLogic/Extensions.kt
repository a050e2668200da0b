/*
 * Context and Window extension helpers for the app's screens. They build non-cancelable dialogs
 * from layouts, launch browser, store, share and email intents, style system bars, check for a
 * running OpenVPN service, fill config placeholders and split price strings. Each dialog helper
 * inflates a layout, makes the window background transparent and posts a main-looper callback. It
 * then calls show only while isActive reports the Activity alive, and the same check guards the
 * delayed dismissals. These helpers cast the receiver to Activity, so they need an Activity
 * context.
 */
package com.example.newvpnkinglets.VpnBussinessLogic

import android.app.Activity
import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.airbnb.lottie.LottieAnimationView
import com.example.newvpnkinglets.R
import java.util.Locale

fun Context.toast(message:String)
{
    Toast.makeText(this,message, Toast.LENGTH_LONG).show()
}
/**
 * After 5000 ms onConfirm runs whether or not OK was pressed, because the tvOk listener only
 * dismisses and leaves the posted callback scheduled. With showRewardTimer the OK button is gone,
 * so the timer is the only way this code closes the dialog.
 */
fun Context.showDialogue(title: String,
                         description: String,
                         showIcon: Boolean = true,
                         showRewardTimer: Boolean = false,
                         onConfirm: () -> Unit) {
    val dialogView = LayoutInflater.from(this).inflate(R.layout.restore_dialog, null)
    val dialog = AlertDialog.Builder(this)
        .setView(dialogView)
        .setCancelable(false)
        .create()
    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    val tvOk = dialogView.findViewById<TextView>(R.id.tvOk)
    val imageView8 = dialogView.findViewById<ImageView>(R.id.imageView8)
    val tvTitle = dialogView.findViewById<TextView>(R.id.tvTitle)
    val tvDescription = dialogView.findViewById<TextView>(R.id.tvDescription)
    val iv_reward = dialogView.findViewById<LottieAnimationView>(R.id.IVReward)
    // Conditionally hide the icon
    if (!showIcon) {
        imageView8.visibility = View.GONE
    }
    if (showRewardTimer) {
        iv_reward.visibility = View.VISIBLE
        tvOk.visibility = View.GONE
    }
    tvTitle.text = title
    tvDescription.text = description
    tvOk.setOnClickListener {
        dialog.dismiss()
    }
    // Auto-dismiss after 5 seconds
    Handler(Looper.getMainLooper()).postDelayed({
        onConfirm()
        // The Activity may have finished during the 5 s wait, so the dismiss is skipped then,
        // while onConfirm above has already run.
        if (isActive(this@showDialogue as Activity))
            dialog.dismiss()
    }, 5000)

    // The callback is posted before this check, so even when the dialog is never shown onConfirm
    // still fires 5 s later.
    if (isActive(this as Activity)) {
        dialog.show()
    }

}

/**
 * For 5000 ms only the Lottie animation and cancel are offered; then the animation is removed and
 * the disconnect button made visible. onConfirm runs only from that button, before the dismissal.
 */
fun Context.showDisconnectDialogue(onConfirm: () -> Unit) {
    val dialogView = LayoutInflater.from(this).inflate(R.layout.disconnect_dialog, null)
    val dialog = AlertDialog.Builder(this)
        .setView(dialogView)
        .setCancelable(false)
        .create()
    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    val cancelBtn = dialogView.findViewById<TextView>(R.id.tvCancel)
    val imV = dialogView.findViewById<LottieAnimationView>(R.id.lottDisconnect)
    val disconnectBtn = dialogView.findViewById<TextView>(R.id.tvDisconnect)

    // Swap the animation for the disconnect button after 5 seconds
    Handler(Looper.getMainLooper()).postDelayed({
      imV.visibility = View.GONE
      disconnectBtn.visibility = View.VISIBLE
    }, 5000)
    cancelBtn.setOnClickListener {
        dialog.dismiss()
    }
    disconnectBtn.setOnClickListener {
        onConfirm()
        if (isActive(this@showDisconnectDialogue as Activity))
            dialog.dismiss()
    }
    if (isActive(this as Activity)) {
        dialog.show()
    }
}

/**
 * No listeners are attached here, so the 2000 ms timer is the only dismissal path in this code.
 */
fun Context.showPreparingDialogue() {
    val dialogView = LayoutInflater.from(this).inflate(R.layout.preparing_dialog, null)
    val dialog = AlertDialog.Builder(this)
        .setView(dialogView)
        .setCancelable(false)
        .create()
    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // Auto-dismiss after 2 seconds
    Handler(Looper.getMainLooper()).postDelayed({
        if (isActive(this@showPreparingDialogue as Activity))
            dialog.dismiss()
    }, 2000)

    if (isActive(this as Activity)) {
        dialog.show()
    }
}

/**
 * Opens the terms page in any app that handles the view intent; every failure, including no such
 * app, is swallowed silently.
 */
fun Context.term_link() {
    try {
        val url = "https://vpnapp.example/terms-of-service/"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    } catch (e: Exception) {
        // do nothing
    }
}

/**
 * Unlike term_link, this checks resolveActivity before starting. A toast appears only from an
 * Activity context; otherwise the failure is only logged.
 */
fun Context.privacy_link() {
    try {
        val url = "https://vpnapp.example/privacy-policy/"
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)

        // Verifying if intent has a specified handler
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            // Show toast if context is an activity
            if (this is Activity) {
                Toast.makeText(this, "No browser available to open the link", Toast.LENGTH_SHORT).show()
            } else {
                // If not an activity, avoid showing toast but log this
                Log.e("PrivacyLink", "No Activity found to handle Intent for URL: $url")
            }
        }
    } catch (e: Exception) {
        Log.e("PrivacyLink", "Error opening privacy link: ${e.message}")
        if (this is Activity) {
            Toast.makeText(this, "Unable to open the link", Toast.LENGTH_SHORT).show()
        }
    }
}


/**
 * No try/catch here, so an exception from startActivity, such as no handler, reaches the caller.
 */
fun Context.manageSubscriptions() {
    val url = "https://play.google.com/store/account/subscriptions"
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(url)
    startActivity(intent)
}


/**
 * The subject uses the receiver's app_name string, while the link uses the package name of the
 * context argument. The plain-text send intent starts directly without a chooser, and exceptions
 * propagate.
 */
fun Context.shareIt(context: Context) {
    val intent = Intent()
    intent.action = Intent.ACTION_SEND
    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
    val link =
        "https://play.google.com/store/apps/details?id=" + context.packageName
    intent.putExtra(Intent.EXTRA_TEXT, link)
    intent.type = "text/plain"
    startActivity(intent)
}
/**
 * Builds a market: scheme URI for this package. Only a missing handler is caught and reported with
 * a toast.
 */
fun Context.rateUs(){
        val uri: Uri = Uri.parse("market://details?id=" + packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show()
        }
    }

 /**
  * Recipient, subject and body are each encoded with Uri.encode, so spaces in the subject become
  * %20. ACTION_SENDTO with mailto data limits the handlers to email apps.
  */
 fun sendEmailFeedback(context: Context, appVersionName: String="5.3.6") {
    val emailSubject = "User Feedback for Example VPN $appVersionName"
    val emailBody = "My feedback: "
    val emailRecipient = "info@vpnapp.example"

    // Construct the mailto URI
    val mailtoUriString = "mailto:" + Uri.encode(emailRecipient) +
            "?subject=" + Uri.encode(emailSubject) +
            "&body=" + Uri.encode(emailBody)

    // Parse the mailto URI string
    val mailtoUri = Uri.parse(mailtoUriString)

    // Create an Intent with ACTION_SENDTO action and the custom Uri
    val intent = Intent(Intent.ACTION_SENDTO, mailtoUri)

    try {
        // Launch the email client app
        ContextCompat.startActivity(context, intent, null)
    } catch (e: Exception) {
        // Other exceptions are caught and dropped; only a missing email client gets a toast.
        if (e is ActivityNotFoundException) {
            // Handle the exception when no email client is available

            Toast.makeText(context, "No application can handle this request. Please install an email client app.", Toast.LENGTH_LONG).show()
        }
    }
}



/**
 * The dialog helpers call this before show and before delayed dismissals. Null, finishing or
 * destroyed Activities give false, since a dialog cannot be shown on a dead Activity window.
 */
fun isActive(activity: Activity?): Boolean {
    return activity != null && !activity.isFinishing && !activity.isDestroyed
}

/**
 * Splash screens hide both status and navigation bars, other screens only the navigation bar.
 * Hidden bars reappear transiently on swipe, and on P and above content extends into short-edge
 * cutouts.
 */
fun Window.hideSystemUI(isSplashScreen: Boolean, context: Context) {

    // Setting up cutout display mode for Android P and above
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        attributes.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }

    WindowCompat.getInsetsController(this, decorView).apply {
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        isAppearanceLightStatusBars = false // Set status bar icons to white
        // statusBarColor resolves to the Window property through the outer receiver, because the
        // insets controller has no such member.
        statusBarColor = context.resources.getColor(R.color.dark_blue)
        clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        // Hide the appropriate system bars based on the screen condition
        if (isSplashScreen) {
            hide(WindowInsetsCompat.Type.systemBars())
        } else {
            hide(WindowInsetsCompat.Type.navigationBars())
        }
    }
}
/**
 * For dialog windows: edge-to-edge, full screen and transparent. The navigation bar is hidden,
 * while the status bar stays visible and is tinted dark_blue.
 */
fun Window.hideDialogueSystemUI(context: Context) {

    WindowCompat.setDecorFitsSystemWindows(this, false) // Make edge-to-edge

    setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT) // Full-screen
    setBackgroundDrawableResource(android.R.color.transparent) // Transparent background


    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        attributes.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
    WindowCompat.getInsetsController(this, decorView).apply {
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        hide(WindowInsetsCompat.Type.navigationBars())
        statusBarColor = context.resources.getColor(R.color.dark_blue)
    }
}
/**
 * Compares each running service's class name exactly with the OpenVPN service class. Since Android
 * O, getRunningServices returns only the caller's own services, so a match means that service runs
 * inside this app. A missing ActivityManager or any exception gives false.
 */
fun Context.isOpenVPNServiceRunning(): Boolean {
    try {
        val activityManager = this.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            ?: return false
        for (service in activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if ("de.blinkt.openvpn.core.OpenVPNService" == service.service.className) {
                Log.d("ServiceCheck", "OpenVPNService is running")
                return true
            }
        }
        Log.d("ServiceCheck", "OpenVPNService not running")
    } catch (e: Exception) {
        Log.e("ServiceCheck", "Error checking OpenVPNService status", e)
    }
    return false
}
 /**
  * Replaces every occurrence of each placeholder, ignoring case, in the order protocol, IP, port,
  * and inserts the values literally. For example "proto <your_vpn_protocol>" with "udp" gives
  * "proto udp"; a placeholder absent from the config leaves the text unchanged.
  */
 fun modifyVpnConfig(originalConfig: String, protocol: String, ip: String, port: String): String {
    return originalConfig
        .replace("<YOUR_VPN_PROTOCOL>", protocol, ignoreCase = true)
        .replace("<YOUR_VPN_SERVER_IP>", ip, ignoreCase = true)
        .replace("<YOUR_VPN_SERVER_PORT>", port, ignoreCase = true)
}

/**
 * Returns (text with every number removed and trimmed, first number). For example "$4.99" gives
 * ("$", "5.0") because "%.1f" rounds, "Rs 300" gives ("Rs", "300") and "1.234,50 €" gives
 * ("€", "1234.5"): a "." or "," before exactly three digits groups thousands, any other is the
 * decimal point. Null gives ("", ""), and input with no digits gives (trimmed input, "").
 */
fun parsePriceString(input: String?): Pair<String, String> {
    if (input == null) return Pair("", "")

    val regex = """(\d+(?:[.,]\d+)*)""".toRegex()
    val matchResult = regex.find(input)
    // Every numeric run is removed, not just the first, and only the ends are trimmed. So "Rs 1 of
    // 2" gives "Rs  of" with the inner double space kept.
    val priceClean = regex.replace(input, "").trim()

    // A price with exactly three decimals reads as grouped thousands: "1.234" becomes 1234. "1,5"
    // keeps its comma, which then turns into a dot, giving 1.5.
    val priceValue = matchResult?.value?.replace("""[.,](?=\d{3}(?!\d))""".toRegex(), "")?.replace(',', '.')
        ?.toDoubleOrNull()?.let {
        // Whole values print without decimals, so 300.0 gives "300" through toInt.
        if (it % 1.0 == 0.0) it.toInt().toString() else String.format(Locale.US, "%.1f", it)
    } ?: ""
    return Pair(priceClean, priceValue)
}
