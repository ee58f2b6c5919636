/*
 * Builds and posts the notification shown when a Drive backup or restore finishes. sendPushmessage
 * is the entry point. It reads the saved ringtone from Prefs, registers a high-importance channel
 * with that sound on Android O and later, builds either a success or a failure notification into
 * the shared field n, and posts it. Both kinds open MainActivity when tapped and dismiss
 * themselves. After posting, it clears the backup-active and restore-active flags in Prefs, so it
 * belongs at the end of an operation.
 */
package com.talvitor.carlogbook.gdrivenew

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.talvitor.carlogbook.MainActivity
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.utilskotlin.Prefs

class SendPush(private val mContext: Context) {
    private val prefs: Prefs = Prefs(mContext)

    /**
     * Shared state: the build methods store their notification here and sendPushmessage posts
     * whatever it holds.
     */
    var n: Notification? = null

    fun buildOnSuccessNotification(nottitle: String?, notmessage: String?, sound: Uri?) {
        val intnotify = Intent(mContext, MainActivity::class.java)
        // Both builders use request code 0 with FLAG_UPDATE_CURRENT, so they share one
        // PendingIntent. FLAG_IMMUTABLE is required from Android 12 on.
        val testInstance = PendingIntent.getActivity(mContext, 0, intnotify,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        // Priority and setSound only apply below Android O. From O on, the channel's importance
        // and sound decide how the notification behaves.
        val builder = NotificationCompat.Builder(mContext, ACTION_FINISHED_CHANNEL_ID)
                .setSmallIcon(R.drawable.done)
                .setContentIntent(testInstance)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentTitle(nottitle)
                .setSound(sound)
        n = builder.setStyle(NotificationCompat.BigTextStyle()
                .bigText(notmessage))
                .setContentText(notmessage)
                .setLargeIcon(BitmapFactory.decodeResource(mContext.resources, R.mipmap.notificationlarge))
                .build()
    }

    fun buildFailedNotification(nottitle: String?, notmessage: String?, sound: Uri?) {
        val intnotify = Intent(mContext, MainActivity::class.java)
        val testInstance = PendingIntent.getActivity(mContext, 0, intnotify,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        // The failure variant ignores nottitle and always uses the backup error string as its
        // title, with high priority.
        val builder = NotificationCompat.Builder(mContext, ACTION_FINISHED_CHANNEL_ID)
                .setSmallIcon(R.drawable.error)
                .setContentIntent(testInstance)
                .setAutoCancel(true)
                .setPriority(
                        NotificationCompat.PRIORITY_HIGH
                )
                .setContentTitle(mContext.resources.getString(R.string.backuperror))
                .setSound(sound)
        n = builder.setStyle(NotificationCompat.BigTextStyle()
                .bigText(notmessage))
                .setContentText(notmessage)
                .setLargeIcon(BitmapFactory.decodeResource(mContext.resources, R.mipmap.notificationlarge))
                .build()
        Log.e("Carlogbook", " backup notification failed called ")
    }

    fun sendPushmessage(channelId: String?, channelName: String?, successNotification: Boolean, notificationId: Int, nottitle: String?, notmessage: String?) {
        val manager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val campatsound = prefs.savedRingtone
        // The stored ringtone string is parsed into the sound used both for the channel and for
        // pre-O notifications.
        val sound = Uri.parse(campatsound)
        try {
            Log.e("Carlogbook", " Ringtone uri is $sound")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android keeps the sound and importance a channel was first created with. Calling
            // this again with the same id does not change a ringtone chosen later for that
            // channel.
            val notificationChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.setSound(sound, AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build())
            notificationChannel.setShowBadge(true)
            notificationChannel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            manager.createNotificationChannel(notificationChannel)
        }
        try {
            // successNotification picks between the two builders. notmessage is shown in both,
            // expanded through BigTextStyle.
            if (successNotification) {
                buildOnSuccessNotification(nottitle, notmessage, sound)
            } else {
                buildFailedNotification(nottitle, notmessage, sound)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Posting sits in finally, so it runs even when building threw.
            manager.notify(notificationId, n)
            Log.e("Carlogbook", " buildfailednoti2 called ")
        }
        // Both flags are cleared whichever kind of notification was sent.
        prefs.gdriveBackupActive = false
        prefs.gdriveRestoreActive = false
    }

    /**
     * Each builder posts to ACTION_FINISHED_CHANNEL_ID, so callers pass it (with
     * FINISHED_CHANNEL_NAME) as the channel that sendPushmessage creates.
     */
    companion object {
        const val ACTION_ONGOING = "com.talvitor.carlogbook.ACTION_ONGOING"
        const val ONGOING_NOTIFICATION_ID = 2501
        /**
         * Posting under a fixed id replaces any earlier finished notification instead of adding
         * another one.
         */
        const val FINISHED_NOTIFICATION_ID = 2502
        private const val ONGOING_CHANNEL_ID = "OngoingBackupForegroundServiceChannel"
        private const val FINISHED_CHANNEL_ID = "FinishedBackupForegroundServiceChannel"
        private const val ONGOING_CHANNEL_NAME = "Ongoing CarlogbookBackup"
        /**
         * Channel name users see in the system notification settings on Android O and later.
         */
        const val FINISHED_CHANNEL_NAME = "Carlogbook notifications"
        const val ACTION_FINISHED_CHANNEL_ID = "com.talvitor.carlogbook.ACTION_BACKUP"
    }
}
