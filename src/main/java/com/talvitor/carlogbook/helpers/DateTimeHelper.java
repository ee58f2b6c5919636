/*
 * Formats dates and times for lists and editors and resolves the clock setting through
 * is24HourMode. The Context overload of convertLocalTimeToString reads that setting on every call.
 * The boolean overload lets a caller read it once and reuse the flag for many rows. Both
 * converters return an empty text for null input.
 */
package com.talvitor.carlogbook.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateFormat;

import androidx.preference.PreferenceManager;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Turns dates and times into the text shown on screen and in exports. Dates use the device
 * locale's medium style; times follow the clock mode setting.
 */
public class DateTimeHelper {

    /**
     * Clock mode setting (a string): "24" forces the 24-hour clock, "12" the 12-hour clock, and
     * "-1" or anything else follows the device setting.
     */
    public static final String PREF_CLOCK_MODE = "General Settings - Clock Mode";
    private static final String CLOCK_MODE_SYSTEM = "-1";
    private static final String CLOCK_MODE_12 = "12";
    private static final String CLOCK_MODE_24 = "24";

    /**
     * Joda formatters are immutable and thread-safe, so these two are shared. The "a" field prints
     * the AM/PM text of the default locale.
     */
    private static final DateTimeFormatter TIME_FORMATTER_24 = DateTimeFormat.forPattern("HH:mm");
    private static final DateTimeFormatter TIME_FORMATTER_12 = DateTimeFormat.forPattern("h:mm a");

    /**
     * The constant is the receiver of equals, so a null stored value causes no exception and falls
     * through to the device setting like any unknown text.
     */
    public static boolean is24HourMode(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String mode = sp.getString(PREF_CLOCK_MODE, CLOCK_MODE_SYSTEM);
        if (CLOCK_MODE_24.equals(mode)) {
            return true;
        }
        if (CLOCK_MODE_12.equals(mode)) {
            return false;
        }
        return DateFormat.is24HourFormat(context);
    }

    /**
     * The formatter is made on each call so that a locale change shows at once. A null date
     * gives an empty text.
     */
    public static String convertLocalDateToString(LocalDate date) {
        if (date == null) {
            return "";
        }
        return date.toString(DateTimeFormat.mediumDate());
    }

    /**
     * Reads the preference on every call, unlike the boolean overload, which uses the flag it is
     * given.
     */
    public static String convertLocalTimeToString(Context context, LocalTime time) {
        return convertLocalTimeToString(is24HourMode(context), time);
    }

    /**
     * "14:05" in 24-hour mode, "2:05 PM" otherwise. A null time gives an empty text.
     */
    public static String convertLocalTimeToString(boolean is24HourMode, LocalTime time) {
        if (time == null) {
            return "";
        }
        return time.toString(is24HourMode ? TIME_FORMATTER_24 : TIME_FORMATTER_12);
    }
}
