/*
 * Runs as a WorkManager job at the daily reminder time. It first checks the two reminder switches
 * in the default shared preferences and stops for good when either is off. Otherwise it posts a
 * notification when no trip is dated today, then asks DailyReminderServiceHelperNew to schedule
 * the next run. The notification opens the app at its splash screen and plays the ringtone chosen
 * in Prefs.
 */
package com.talvitor.carlogbook.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.preference.PreferenceManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.Splash
import com.talvitor.carlogbook.db.EventHelper
import com.talvitor.carlogbook.helpers.DailyReminderServiceHelperNew
import com.talvitor.carlogbook.utilskotlin.Prefs

/**
 * The one-shot job that DailyReminderServiceHelperNew schedules for the reminder time. It reminds
 * the user to log the day's trips when none was logged today, then schedules the next day's job.
 */
class DailyReminderServiceNew(private val mContext: Context, params: WorkerParameters) :
    Worker(mContext, params) {

    /**
     * Always reports success, so WorkManager never retries; the next reminder comes only from the
     * setup call below.
     */
    override fun doWork(): Result {
        val sp = PreferenceManager.getDefaultSharedPreferences(mContext)
        // The settings may have been switched off since this job was scheduled; then neither a
        // notification nor a next job follows.
        if (!sp.getBoolean("reminder_active", false) || !sp.getBoolean("activate_daily", false)) {
            Log.e("Carlogbook", " Daily reminder is switched off")
            return Result.success()
        }
        // Separate try blocks mean that a failure while counting or notifying still lets the next
        // day be scheduled.
        try {
            // Counts the trips of every profile dated today.
            if (EventHelper.hasEventToday(mContext) == 0) {
                showNotification()
            } else {
                Log.e("Carlogbook", " Daily reminder: a trip is already logged today")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // The job runs once, so the next day's reminder is scheduled here.
            DailyReminderServiceHelperNew.setup(mContext, sp)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Result.success()
    }

    private fun showNotification() {
        // When the user has blocked the app's notifications, nothing is posted, but doWork still
        // schedules the next run.
        if (!NotificationManagerCompat.from(mContext).areNotificationsEnabled()) {
            Log.e("Carlogbook", " Daily reminder: notifications are disabled")
            return
        }
        val manager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The ringtone setting: no value means the default sound, an empty one means silent.
        val ringtone = Prefs(mContext).savedRingtone
        val sound: Uri? = when {
            ringtone == null -> Settings.System.DEFAULT_NOTIFICATION_URI
            ringtone.isEmpty() -> null
            else -> Uri.parse(ringtone)
        }

        // Creating a channel that exists already keeps its current settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8 on, the channel's sound and importance apply; the builder's setSound
            // and setPriority below serve older versions.
            val channel = NotificationChannel(
                CHANNEL_ID,
                mContext.getString(R.string.daily_reminder_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.setSound(
                sound, AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
            )
            manager.createNotificationChannel(channel)
        }

        val intent = Intent(mContext, Splash::class.java)
        // Starts Splash in a fresh task and clears any activities the app had open.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // FLAG_IMMUTABLE is required when targeting Android 12 or later; UPDATE_CURRENT makes a
        // later reminder replace the extras of an existing pending intent with the same request
        // code.
        val pendingIntent = PendingIntent.getActivity(
            mContext, REQUEST_CODE, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val text = mContext.getString(R.string.daily_reminder_text)
        val notification = NotificationCompat.Builder(mContext, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(mContext.getString(R.string.daily_reminder_title))
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            // A second run within the same second only updates the shown notification silently.
            .setOnlyAlertOnce(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setSound(sound)
            .build()
        // A fixed id replaces an earlier reminder that is still showing instead of adding a second
        // one.
        manager.notify(NOTIFICATION_ID, notification)
    }

    companion object {
        const val CHANNEL_ID = "carlogbook_daily_reminder"
        private const val NOTIFICATION_ID = 4711
        private const val REQUEST_CODE = 4712
    }
}
