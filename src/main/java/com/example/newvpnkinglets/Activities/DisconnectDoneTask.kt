/*
 * Puts the home screen into its disconnected state: it hides the connected ad view and shows the
 * connect layout. It also replaces all of the app's notifications with a single "Disconnected" one
 * that reopens MainActivity, resets the first-interstitial flag in PrefsHolder and logs an
 * analytics event. A guarded branch can load the home native ad into the template view. The code
 * reads or writes shared static state (RemoteConfigManager.vpn_status and home_ad_variant,
 * PrefsHolder.instance and preferences) as well as activity.connectionState.
 */
package com.example.newvpnkinglets.Activities

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.core.app.NotificationCompat
import com.example.newvpnkinglets.MyApp
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.AnalyticsUtils
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.RemoteConfigManager
import com.unblock.fast.secure.vpn.proxy.R
import unnamed.PrefsHolder

class DisconnectDoneTask(private val activity: MainActivity) {
    suspend fun run() {
        activity.mbinding.adviewConnected.visibility = View.GONE

        if (RemoteConfigManager.vpn_status != "0") {
            // Constant condition: the IP detail panel is never shown here
            if (0 != 0) {
                activity.mbinding.CLConectedstate.visibility = View.VISIBLE
                activity.mbinding.constraintLayout10.setBackgroundResource(R.drawable.btnbg_ipdetail_main_stroke_top)
            }
        }
        activity.mbinding.CLconect.apply {
            visibility = View.VISIBLE
        }

        val notificationManager =
            activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Clears every notification this app has posted, including any earlier connection-state
        // notification, before the new one is posted.
        notificationManager.cancelAll()

        // Create PendingIntent
        val pendingIntent = PendingIntent.getActivity(
            activity,
            0, // Request code
            Intent(activity, MainActivity::class.java), // Target Activity
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE // Flags
        )
        // Notification channels exist only from Android 8.0 (API 26); creating the same channel id
        // again on later runs does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "vpn_notification_channel",
                activity.getString(R.string.vpn_notification_channel),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val notificationManager =
                activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        // Set before the notification is built, so its content text shows the new state.
        activity.connectionState = "Disconnected"
        val builder =
            NotificationCompat.Builder(activity, "vpn_notification_channel").setSmallIcon(R.drawable.ic_notification)
                .setContentTitle("Example Shield").setContentText(activity.connectionState)
                .setContentIntent(pendingIntent).setAutoCancel(true)
        val notification = builder.build()
        // The id is fixed, so repeated disconnects replace one notification instead of stacking
        // several.
        notificationManager.notify(DISCONNECT_NOTIFICATION_ID, notification)

        // Lazily create the shared preferences holder
        if (PrefsHolder.instance == null) {
            // Both fields are set together, because HomeAdLoader dereferences
            // PrefsHolder.preferences with !! after the same null check on instance.
            PrefsHolder.instance = PrefsHolder()
            PrefsHolder.preferences = activity.getSharedPreferences("VPN_PREF", Context.MODE_PRIVATE)
        }
        PrefsHolder.setInterShowFirst(false)

        // Constant condition: the home native ad is never loaded here
        val config = if (0 != 0 && MyApp.showAds && RemoteConfigManager.home_ad_variant == 1) activity.remoteConfig.getRemoteConfig(
            activity
        ) else null

        // allAd is a nullable Boolean here, so the null check and the true check are both needed;
        // a missing flag keeps the ad hidden.
        val allAd = config?.allAd?.value
        if (config != null && allAd != null && allAd) {
            activity.mbinding.adview.visibility = View.VISIBLE
            activity.adManager.loadNativeAd(
                activity.getString(R.string.new_nov_25_home_native),
                { ad -> activity.mbinding.template.setNativeAd(ad) },
                { activity.mbinding.adview.visibility = View.GONE }
            )
        } else {
            // The home ad view stays hidden whenever there is no config or the allAd flag is not
            // true.
            activity.mbinding.adview.visibility = View.GONE
        }

        AnalyticsUtils.logEvent("HomeScreenDisConnected", null)
    }

    private companion object {
        const val DISCONNECT_NOTIFICATION_ID = 1
    }
}
