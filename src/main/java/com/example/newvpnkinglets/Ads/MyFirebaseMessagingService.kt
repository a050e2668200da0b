/*
 * Receives Firebase Cloud Messaging traffic: on each new token it subscribes the device to the
 * "all" topic, and for each data message with a payload it shows a notification. The five payload
 * fields are first copied into the shared PushMessage object. A background thread then downloads
 * the main image and icon with Glide and calls sendNotification, which reads the text and link
 * back from PushMessage. Every notification uses channel "101" and id 1, so a new push replaces
 * the one already shown, and tapping it opens the link with an ACTION_VIEW intent.
 */
package com.example.newvpnkinglets.Ads

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.unblock.fast.secure.vpn.proxy.R

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onNewToken(refreshedToken: String) {
        Log.d(TAG, "Refreshed token received")
        // Subscribes again on every token refresh.
        FirebaseMessaging.getInstance().subscribeToTopic("all")
        sendRegistrationToServer(refreshedToken)
    }

    private fun sendRegistrationToServer(refreshedToken: String) {
        // Only the token's length is logged, not the token itself.
        Log.d("TOKEN ", "received, " + refreshedToken.length + " chars")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)


        // Every message is logged, but only those with data go further, so messages with an empty
        // data map show nothing here.
        Log.d(TAG, "Data Payload: " + remoteMessage.data)
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Data Payload: " + remoteMessage.data)
            // Catches the NullPointerException thrown when a required key is absent, so a
            // malformed payload is only logged.
            try {
                showPushNotification(remoteMessage)
            } catch (e: Exception) {
                Log.d(TAG, "Exception: " + e.message)
            }
        }
    }



    private fun showPushNotification(remoteMessage: RemoteMessage) {
        val data: Map<String, String> = remoteMessage.data
        // All five keys are required. They are assigned in order, so a missing later key leaves
        // the earlier PushMessage fields already overwritten.
        PushMessage.title = data["title"]!!
        PushMessage.content = data["content"]!!
        PushMessage.imageUrl = data["imageUrl"]!!
        PushMessage.iconUrl = data["iconUrl"]!!
        PushMessage.linkUrl = data["linkUrl"]!!


        // Images are downloaded off the main thread; without them a plain notification is posted
        val imageDownloadThread = Thread {
            try {
                // get() blocks this thread until each image loads; if either fails, both are
                // dropped and the notification is posted without images.
                val mainBitmap = Glide.with(applicationContext).asBitmap().load(PushMessage.imageUrl).submit().get()
                val iconBitmap = Glide.with(applicationContext).asBitmap().load(PushMessage.iconUrl).submit().get()
                sendNotification(mainBitmap, iconBitmap)
            } catch (e: Exception) {
                Log.e(TAG, "Image Load Failed: " + e.message)
                sendNotification(null, null)
            }
        }
        imageDownloadThread.start()

    }

    private fun sendNotification(
        mainImage: Bitmap?,
        iconImage: Bitmap?
    ) {
        val pictureStyle = NotificationCompat.BigPictureStyle()

        if (mainImage != null) {
            pictureStyle.bigPicture(mainImage)
        }

        if (iconImage != null) {
            pictureStyle.bigLargeIcon(iconImage)
        }

        val soundUri: Uri? = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // The link is read from PushMessage when the notification is built, not when the message
        // arrived.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            0,
            Intent(Intent.ACTION_VIEW, Uri.parse(PushMessage.linkUrl)),
            PendingIntent.FLAG_IMMUTABLE
        )

        val notificationManager = this.getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from API 26, and creating one that already exists does not change
        // its importance or vibration settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "101",
                getString(R.string.app_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.enableLights(true)
            channel.enableVibration(true)
            // The pattern alternates off and on times in milliseconds: wait 0, vibrate 1000, pause
            // 500, vibrate 1000.
            channel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
            notificationManager.createNotificationChannel(channel)
        }

        val notificationBuilder = NotificationCompat.Builder(this, "101")
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_notification)
        notificationBuilder.setContentTitle(PushMessage.title)
        notificationBuilder.setContentText(PushMessage.content)
        notificationBuilder.setAutoCancel(true)
        // setSound also sets the default stream and sonification/notification audio attributes.
        notificationBuilder.setSound(soundUri)
        notificationBuilder.setContentIntent(pendingIntent)
        notificationBuilder.setStyle(pictureStyle)
        // A null icon leaves the notification without a large icon.
        notificationBuilder.setLargeIcon(iconImage)
        notificationBuilder.setWhen(System.currentTimeMillis())
        // The priority applies below API 26. From API 26 the channel's
        // importance decides.
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX)

        notificationManager.notify(
            1,
            notificationBuilder.build()
        )
    }

    companion object {
        private const val TAG: String = "MyFirebaseMessagingServ"
    }
}
