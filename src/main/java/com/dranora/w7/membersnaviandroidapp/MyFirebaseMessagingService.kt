/*
 * Shows incoming push messages as system notifications and handles device token renewal.
 * onMessageReceived builds a notification on a fixed channel id that opens MainActivity when
 * tapped, while onNewToken stores the new token through SharedPreferenceRepository and registers
 * that same channel if it is missing. The channel id string appears in both methods and must stay
 * identical. Every message is posted with notification id 0, so a newer push replaces the one
 * still on screen.
 */
package com.dranora.w7.membersnaviandroidapp

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.dranora.w7.membersnaviandroidapp.activity.MainActivity
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.SharedPreferenceRepository
import dagger.hilt.android.AndroidEntryPoint
import app.base.BaseHiltMessagingService
import javax.inject.Inject

@AndroidEntryPoint
class MyFirebaseMessagingService : BaseHiltMessagingService() {

    /**
     * Filled by Hilt field injection when the service is created, so it is set before onNewToken
     * runs.
     */
    @Inject lateinit var sharedPreferenceRepository: SharedPreferenceRepository

    // プッシュを受信した時のイベントハンドラーを定義
    override fun onMessageReceived(message: RemoteMessage) {
        // Only messages that carry a notification payload are shown; a data-only message is
        // skipped.
        val messageNotification = message.notification ?: return
        // Title and body may be null, and the builder then shows no text for that line.
        val title: String? = messageNotification.title
        val body: String? = messageNotification.body
        val picture: Uri? = messageNotification.imageUrl

        // システムから通知マネージャを取得
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // 通知を作成
        val notification: Notification =
            NotificationCompat.Builder(
                this,
                "com.dranora.w7.membersnaviandroidapp.fcm.MY_CHANNEL"
            ).apply {
                setSmallIcon(R.mipmap.ic_launcher)
                setContentTitle(title)
                setContentText(body)
                // Request code 0 with FLAG_ONE_SHOT means this PendingIntent can be sent only
                // once. FLAG_IMMUTABLE is required from Android 12 on.
                setContentIntent(
                    PendingIntent.getActivity(
                        this@MyFirebaseMessagingService,
                        0,
                        Intent(
                            this@MyFirebaseMessagingService,
                            MainActivity::class.java
                        ).apply {
                            // The MainActivity task started from a tap is kept out of the recent
                            // apps list.
                            flags = Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                        },
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
            }.build()
        // 通知を発行
        notificationManager.notify(0, notification)
    }

    // デバイストークンを新しく取得すると呼ばれ、新しいデバイストークンを受け取る
    override fun onNewToken(token: String) {
        // Called each time the token changes, so putPushToken receives every new token in turn,
        // before the channel check runs.
        sharedPreferenceRepository.putPushToken(token)

        // システムから通知マネージャを取得し、プッシュ通知の受信時に使う通知チャンネルを作成
        val manager = (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
        // The lookup makes channel creation a one-time step, and later token changes find the
        // channel and skip it. IMPORTANCE_HIGH lets these notifications make a sound and appear as
        // heads-up banners.
        if (manager.getNotificationChannel("com.dranora.w7.membersnaviandroidapp.fcm.MY_CHANNEL") == null) {
            manager.createNotificationChannel(
                NotificationChannel(
                    "com.dranora.w7.membersnaviandroidapp.fcm.MY_CHANNEL",
                    "Channel for push notifications",
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
        }
    }
}
