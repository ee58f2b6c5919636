/*
 * Schedules one WorkManager job running DailyReminderServiceNew at the next occurrence of the
 * configured daily reminder time, and cancels it by the same unique name. The public setup reads
 * shared preferences and acts only when both reminder_active and activate_daily are true, turning
 * the stored time, default 19:00, into a delay in seconds. Enqueueing with REPLACE under the name
 * DailyReminderService keeps at most one pending request, so each call to setup reschedules.
 */
package com.talvitor.carlogbook.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.preference.PreferenceManager;
import androidx.work.BackoffPolicy;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.talvitor.carlogbook.db.DatabaseHelper;
import com.talvitor.carlogbook.services.DailyReminderServiceNew;

import java.util.concurrent.TimeUnit;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;
import org.joda.time.Seconds;

public class DailyReminderServiceHelperNew {
    private static final String DEFAULT_TIME = "19:00";


    public static void setup(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);

        setup(context, sp);
    }

    public static void setup(Context context, SharedPreferences sp) {
        if (sp.getBoolean("reminder_active", false)) {
            if (sp.getBoolean("activate_daily", false)) {
                // The stored string must follow DatabaseHelper.DB_TIME_FORMATTER; a value it
                // cannot read makes LocalTime.parse throw.
                String time = sp.getString("Notification Settings - Daily Remainder - Time", DEFAULT_TIME);
                LocalTime localTime = LocalTime.parse(time, DatabaseHelper.DB_TIME_FORMATTER);
                setup(context, getSecondsUntilTime(localTime));
            }
        }
    }

    private static void setup(Context context, int time) {
        Log.e("Carlogbook", "starting Setting up workmanager ");
        Data inputData = new Data.Builder()
                .putString("some_key", "some_value")
                .build();
        // If the worker asks for a retry, WorkManager waits 30 seconds and then grows the delay
        // exponentially.
        final OneTimeWorkRequest mRequest =
                new OneTimeWorkRequest.Builder(DailyReminderServiceNew.class)
                        .setInputData(inputData)
                        .addTag("DailyReminderService")
                        .setInitialDelay(time, TimeUnit.SECONDS)
                        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000, TimeUnit.MILLISECONDS)
                        .build();

        WorkManager.getInstance(context).enqueueUniqueWork(
                "DailyReminderService",
                ExistingWorkPolicy.REPLACE,
                mRequest);

        Log.e("Carlogbook", "Setting up workmanager ");
    }



    public static void cancel(Context context) {

        WorkManager.getInstance(context).cancelUniqueWork(
                "DailyReminderService");
    }


    /**
     * For example, at 20:30 with a 19:00 target, today's 19:00 is past, so the target moves to
     * 19:00 tomorrow and the result is 81000 seconds (22.5 hours). A target equal to now is not
     * before it, giving 0.
     */
    private static int getSecondsUntilTime(LocalTime time) {
        LocalDateTime target = LocalDate.now().toLocalDateTime(time);
        LocalDateTime now = LocalDateTime.now();

        if (target.isBefore(now)) {
            target = target.plusDays(1);
        }

        return Seconds.secondsBetween(now, target).getSeconds();
    }
}
