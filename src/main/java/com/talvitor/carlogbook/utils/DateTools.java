/*
 * Turns a stored epoch millisecond count into the date and time text used elsewhere in the app,
 * with DateTimeHelper's formatters.
 */
package com.talvitor.carlogbook.utils;

import android.content.Context;

import com.talvitor.carlogbook.helpers.DateTimeHelper;

import org.joda.time.LocalDateTime;

/**
 * Formats the "last edit" values that the tables keep as milliseconds since the epoch.
 */
public class DateTools {

    /**
     * Date and time of the last edit in the device's time zone, e.g. "Mar 5, 2024 14:05". A value
     * of 0 or less means never set and gives an empty text.
     */
    public static String getModifiedDate(long lastedit, Context context) {
        if (lastedit <= 0) {
            return "";
        }
        // Date and time parts are taken from this value and formatted separately, then joined with
        // a space.
        LocalDateTime dateTime = new LocalDateTime(lastedit);
        return DateTimeHelper.convertLocalDateToString(dateTime.toLocalDate()) + " "
                + DateTimeHelper.convertLocalTimeToString(context, dateTime.toLocalTime());
    }
}
