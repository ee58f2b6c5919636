/*
 * Builds and posts a backup-result notification that reuses the sound picked by the user.
 * sendPushmessage is the entry point: it reads the saved ringtone URI from Prefs, creates a
 * notification channel on Android 8.0 and later, and asks one of the two builder methods to fill
 * the shared field n. It then posts n. The builders only fill n, so they must run before the
 * notify call.
 */
package com.talvitor.carlogbook.syncdrivenew;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.talvitor.carlogbook.MainActivity;
import com.talvitor.carlogbook.R;
import com.talvitor.carlogbook.utilskotlin.Prefs;

public class SendPush {

    public static final int ONGOING_NOTIFICATION_ID = 2501;
    private static final String ONGOING_CHANNEL_ID = "OngoingBackupForegroundServiceChannel";
    private static final String ONGOING_CHANNEL_NAME = "Ongoing CarlogbookBackup";
    public static final String FINISHED_CHANNEL_NAME = "Carlogbook notifications";
    /**
     * Both builders use this ID as their channel ID. So the channel that sendPushmessage creates
     * is the one the notification actually uses only when the caller passes this same ID, as the
     * backup service does.
     */
    public static final String ACTION_FINISHED_CHANNEL_ID = "com.talvitor.carlogbook.ACTION_BACKUP";
    private static final String FINISHED_CHANNEL_ID = "FinishedBackupForegroundServiceChannel";
    public static final int FINISHED_NOTIFICATION_ID = 2502;
    /**
     * Holds the most recently built notification, shared between the builder methods and
     * sendPushmessage. It is overwritten on every build and is never cleared after posting.
     */
    Notification n = null;

    public static final String ACTION_ONGOING = "com.talvitor.carlogbook.ACTION_ONGOING";
    private Context mContext;
    private Prefs prefs;

    public SendPush(Context c) {
        mContext = c;
        prefs = new Prefs(mContext);
    }


    /**
     * Builds the notification without posting it and stores it in n. The builder's sound is used
     * on versions without channels; on newer versions the channel's sound applies.
     */
    public void buildOnSuccessNotification(String title,String  message,Uri ringtoneuri) {
        Intent returnToApp = new Intent(mContext, MainActivity.class);
        // Tapping the notification returns to the trip log. FLAG_IMMUTABLE is required when
        // targeting Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, returnToApp, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        n = new NotificationCompat.Builder(mContext, ACTION_FINISHED_CHANNEL_ID)
                .setSmallIcon(R.drawable.done)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setContentTitle(title)
                .setSound(ringtoneuri)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentText(message)
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.notificationlarge))
                .build();

    }

    /**
     * Unlike the success variant, this one takes its title from the backuperror string resource,
     * uses the error icon and raises the priority to high.
     */
    public void buildFailedNotification(String title,String  message,Uri ringtoneuri) {
        Intent returnToApp = new Intent(mContext, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, returnToApp, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        n = new NotificationCompat.Builder(mContext, ACTION_FINISHED_CHANNEL_ID)
                .setSmallIcon(R.drawable.error)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_HIGH)
                .setContentTitle(mContext.getResources().getString(R.string.backuperror))
                .setSound(ringtoneuri)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentText(message)
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.notificationlarge))
                .build();
        Log.e("Carlogbook"," backup notification failed called ");

    }


    public void sendPushmessage(String channeId,String channelName,boolean success,int notifyId,String push_title,String push_msg){
        NotificationManager mNotificationManager = (NotificationManager) mContext
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // The stored ringtone string is parsed as is, and the same URI is given to both the
        // channel and the builder.
        Uri ringtoneuri = Uri.parse(prefs.getSavedRingtone());
        try {
            Log.e("Reminder"," Ringtone uri is "+ ringtoneuri.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Notification channels exist only from Android 8.0. Below that, the priority and sound
        // set on the builder decide how the notification alerts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channeId, channelName, importance);
            AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
            notificationChannel.setSound(ringtoneuri,audioAttributes);
            notificationChannel.setShowBadge(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mNotificationManager.createNotificationChannel(notificationChannel);

        }

        // The success flag picks the builder. If building throws, the exception is only printed
        // and n keeps whatever it held before.
        try {
            if (success)
            buildOnSuccessNotification(push_title,push_msg,ringtoneuri);
            else
                buildFailedNotification(push_title,push_msg,ringtoneuri);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Because it sits in finally, notify runs even when building failed. It posts the
            // current n under notifyId, and a later call with the same ID replaces the earlier
            // notification.
            mNotificationManager.notify(notifyId, n);
            Log.e("Carlogbook"," buildfailednoti2 called ");
        }
    }


}
