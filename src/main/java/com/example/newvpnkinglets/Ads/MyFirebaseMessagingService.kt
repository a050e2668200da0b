package com.example.newvpnkinglets.Ads

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.graphics.drawable.IconCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.unblock.fast.secure.vpn.proxy.R
import unnamed.ImageLoader
import unnamed.NotificationChannelHelper
import unnamed.NotificationCompatBuilder
import unnamed.ObjectUtils
import unnamed.PictureNotificationStyle

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onNewToken(refreshedToken: String) {
        Log.d(TAG, "Refreshed token received")
        // The topic subscription is repeated on each token refresh, so the new registration also
        // receives "all" broadcasts.
        FirebaseMessaging.getInstance().subscribeToTopic("all")
        sendRegistrationToServer(refreshedToken)
    }

    private fun sendRegistrationToServer(refreshedToken: String) {
        // Only the token's length is logged, never the token itself.
        Log.d("TOKEN ", "received, " + refreshedToken.length + " chars")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)


        Log.d(TAG, "Data Payload: " + remoteMessage.data)
        // Only data payloads produce a notification. An empty data map posts nothing.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Data Payload: " + remoteMessage.data)
            try {
                getImage(remoteMessage)
            } catch (e: Exception) {
                Log.d(TAG, "Exception: " + e.message)
            }
        }
    }



    private fun getImage(remoteMessage: RemoteMessage) {
        val data: Map<String, String> = remoteMessage.data
        // All five keys are required. They are assigned in order, so a missing later key leaves
        // the earlier ObjectUtils fields already overwritten.
        ObjectUtils.title = data["title"]!!
        ObjectUtils.content = data["content"]!!
        ObjectUtils.imageUrl = data["imageUrl"]!!
        ObjectUtils.iconUrl = data["iconUrl"]!!
        ObjectUtils.linkUrl = data["linkUrl"]!!


        // Images are downloaded off the main thread; without them a plain notification is posted
        val imageDownloadThread = Thread {
            try {
                val mainBitmap = ImageLoader.getInstance().load(ObjectUtils.imageUrl).fetch()
                val iconBitmap = ImageLoader.getInstance().load(ObjectUtils.iconUrl).fetch()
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
        val pictureStyle = PictureNotificationStyle(5)

        if (mainImage != null) {
            val icon = IconCompat(1)
            icon.b = mainImage
            pictureStyle.picture = icon
        }

        if (iconImage != null) {
            val icon = IconCompat(1)
            icon.b = iconImage
            pictureStyle.largeIcon = icon
            pictureStyle.largeIconSet = true
        }

        val soundUri: Uri? = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // FLAG_IMMUTABLE is required when targeting Android 12 or later. Each link URI yields a
        // distinct PendingIntent despite the shared request code 0.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            0,
            Intent("android.intent.action.VIEW", Uri.parse(ObjectUtils.linkUrl)),
            PendingIntent.FLAG_IMMUTABLE
        )

        val notificationManager = this.getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from API 26. The builder posts to "101", so this channel must carry
        // that id or the notification is not shown there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelHelper.prepare()
            val adultChannel: NotificationChannel = NotificationChannelHelper.createChannel()
            NotificationChannelHelper.configureChannel(adultChannel)
            NotificationChannelHelper.applyChannelOptions(adultChannel)
            // 0 ms delay, then vibrate 1000 ms, pause 500 ms, vibrate 1000 ms.
            adultChannel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
            NotificationChannelHelper.finishChannelSetup(adultChannel)
            notificationManager.createNotificationChannel(adultChannel)
        }

        val notificationBuilder = NotificationCompatBuilder(this, "101")
        val notification = notificationBuilder.notification
        notification.icon = R.mipmap.ic_launcher_notification
        notificationBuilder.contentTitle = NotificationCompatBuilder.limitText(ObjectUtils.title)
        notificationBuilder.contentText = NotificationCompatBuilder.limitText(ObjectUtils.content)
        notificationBuilder.setAutoCancel(true)
        notification.sound = soundUri
        // -1 is the default-stream value, so the audio attributes below govern playback.
        notification.audioStreamType = -1
        notification.audioAttributes = AudioAttributes.Builder().setContentType(
            AudioAttributes.CONTENT_TYPE_SONIFICATION
        ).setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
        notificationBuilder.contentIntent = pendingIntent
        notificationBuilder.setStyle(pictureStyle)
        notificationBuilder.setLargeIcon(iconImage)
        notification.`when` = System.currentTimeMillis()
        // 2 is the maximum priority, which applies below API 26. From API 26 the channel's
        // importance decides.
        notificationBuilder.priority = 2

        // The fixed id 1 means each new message replaces the previous notification.
        notificationManager.notify(
            1,
            notificationBuilder.build()
        )
    }

    companion object {
        private const val TAG: String = "MyFirebaseMessagingServ"
    }
}
