package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.WindowCompat
import com.example.newvpnkinglets.Activities.MainActivity
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.DialogueUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.unblock.fast.secure.vpn.proxy.R
import kotlin.jvm.internal.Ref

/** Window setup, the app-open cover dialog and small dialog helpers shared by the screens. */
object DialogHolder {

    /** The full-screen cover shown behind an app-open ad. */
    @JvmField
    var coverDialog: Dialog? = null

    /** Lays the activity out edge to edge unless [decorFitsSystemWindows] is true. */
    @JvmStatic
    fun configureWindow(window: Window, decorFitsSystemWindows: Boolean, activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
    }

    /**
     * A server's OpenVPN config: the registered config with every `remote` line pointed at [ip]
     * (its port and protocol kept), or with one `remote` line added when it has none.
     */
    @JvmStatic
    fun buildConfig(vpnConfig: String, ip: String): String {
        if (vpnConfig.isBlank()) return ""
        val remote = Regex("^(\\s*remote\\s+)\\S+(.*)$", RegexOption.MULTILINE)
        return if (remote.containsMatchIn(vpnConfig)) {
            vpnConfig.replace(remote) { it.groupValues[1] + ip + it.groupValues[2] }
        } else {
            vpnConfig.trimEnd() + "\nremote $ip 1194\n"
        }
    }

    @JvmStatic
    fun canShowDialog(activity: Activity): Boolean = !activity.isFinishing && !activity.isDestroyed

    @JvmStatic
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun dismissCoverDialog() {
        try {
            coverDialog?.dismiss()
        } catch (e: Exception) {
        }
        coverDialog = null
    }

    @JvmStatic
    fun hideLoadingDialog() {
        DialogueUtils.dismissWelcomeDialog()
    }

    /**
     * The home screen's back-press sheet. Its exit label counts down five seconds; a tap after that
     * runs [onExit]. Opened from the splash path, a tap after the countdown leaves the whole app.
     */
    @JvmStatic
    fun showExitSheet(activity: MainActivity, isFromSplash: Boolean, onExit: () -> Unit) {
        if (!canShowDialog(activity)) return
        val dialog = BottomSheetDialog(activity, R.style.BottomSheetTheme)
        val view = LayoutInflater.from(activity).inflate(R.layout.bottom_dialog_back_press, null)
        dialog.setContentView(view)
        val exit: TextView = view.findViewById(R.id.exit)
        val countdownDone = Ref.BooleanRef()
        exit.setOnClickListener {
            if (!countdownDone.element) return@setOnClickListener
            if (isFromSplash) {
                ClickHandler(countdownDone, dialog, activity, 1).onClick(it)
            } else {
                ClickHandler(onExit, activity, dialog, 0).onClick(it)
            }
        }
        view.findViewById<View>(R.id.cancel).setOnClickListener { dialog.dismiss() }
        ExitCountdownTimer(exit, countdownDone, activity).start()
        dialog.show()
    }
}
