/*
 * Handles Firebase Cloud Messaging messages by reading the url entry of the data payload and
 * acting on that url's action query parameter. For the poiInfo and preView actions it parses an id
 * from the same url and stores it, with the display flag set, in the shared
 * FcmDataObject.fcmDataModel. It then posts a notification whose tap opens PoiInfoActivity or
 * PreViewValvoVelInfoActivity. The mainPage, homePageAds and unknown actions do nothing, and new
 * tokens are handed to sendRegistrationToServer.
 */
package JalraDex

import Activity.PoiInfoActivity.PoiInfoActivity
import Activity.PreViewValvoVelInfoActivity.PreViewValvoVelInfoActivity

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri

import androidx.core.app.NotificationCompat

import com.torvovik.tripforu.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 *
 * 使用firebase傳送訊息，深層連結
 */
@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class JalraDex : FirebaseMessagingService() {
    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }

    /**
     * 依據fcm給的參數url，去開啟特定頁面，進行子跳轉後，開啟的預設導入頁面
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    private fun openActivity(url: String, remoteMsg: RemoteMessage) {
        // Without an action parameter nothing happens.
        Uri.parse(url).let {
            it.getQueryParameter("action")?.let { pathType ->
                when (pathType) {
                    "mainPage" -> {
                    }
                    "poiInfo" -> {
                        val poiId =
                            Uri.parse(url).getQueryParameter("poiid")
                        Intent(
                            this,
                            PoiInfoActivity::class.java
                        ).also {
                            // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the screen
                            // in the task, closing anything above it, and delivers the intent to
                            // that instance's onNewIntent instead of stacking a new copy.
                            it.flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            // The shared model is written before the notification is posted, so it
                            // holds the id from the latest message. A missing poiid gives 0, and a
                            // non-numeric one throws NumberFormatException.
                            FcmDataObject.fcmDataModel.isFcmDisPlay = true
                            FcmDataObject.fcmDataModel.dataId =
                                poiId?.toInt() ?: 0
                            // Messages without a notification part still update the shared model
                            // but post nothing. This is also why the !! reads in sendNotification
                            // hold.
                            remoteMsg.notification?.run { sendNotification(remoteMsg, it) }
                        }
                    }
                    "preView" -> {
                        val tsId =
                            Uri.parse(url).getQueryParameter("tsid")
                        Intent(
                            this,
                            PreViewValvoVelInfoActivity::class.java
                        ).also {
                            it.flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            FcmDataObject.fcmDataModel.isFcmDisPlay = true
                            FcmDataObject.fcmDataModel.dataId =
                                tsId?.toInt() ?: 0
                            remoteMsg.notification?.run { sendNotification(remoteMsg, it) }
                        }

                    }

                    "homePageAds" -> {
                    }
                    else -> {
                        return
                    }
                }
            }

        }
    }

    /**
     * 設定通知
     */
    private fun sendNotification(remoteMsg: RemoteMessage, intent: Intent) {
        // The tap launches the intent prepared by openActivity, with its flags, and FLAG_IMMUTABLE
        // keeps other apps from altering it.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            this,
            0 /* Request code */, intent,
            PendingIntent.FLAG_IMMUTABLE,
            intent.extras
        )
        val channelId = "SelvoVex"
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, channelId)
                .setContentTitle(remoteMsg.notification!!.title)
                .setContentText(remoteMsg.notification!!.body)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setExtras(intent.extras)
                .setColor(getColor(R.color.goTravel_main_color))
                .setSmallIcon(R.drawable.icon_firebase_message_48)


        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // The channel is registered on every call. Registering an existing id again does not add a
        // second channel, and the channel's name comes from the current message title.
        val channel = NotificationChannel(channelId,
            remoteMsg.notification!!.title,
            NotificationManager.IMPORTANCE_DEFAULT)
        notificationManager.createNotificationChannel(channel)
        // The fixed id 0 makes each new notification replace the previous one instead of stacking.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
    }

    /**
     * 透過fcm傳送訊息，若客戶端有在接收訊息
     */
    override fun onMessageReceived(message: RemoteMessage) {
        // A message without a url entry yields the text "null", which has no query and so no
        // action.
        val url = message.data["url"].toString()
        openActivity(url, message)

    }

    /**
     * 取出傳入Intent的Bundle
     */
    fun onNewIntent(intent: Intent) {
        intent.extras
    }

    /**
     * 取得fcm Token
     */
    override fun onNewToken(token: String) {
        sendRegistrationToServer(token)
    }

    private fun sendRegistrationToServer(token: String) {
    }
}
