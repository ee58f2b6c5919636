/*
 * Date picker dialog that, when the manufacturer is samsung in any letter case and the SDK level
 * is 21 or 22, wraps the context in the Holo light dialog theme; every other device keeps the
 * given context.
 */
package com.talvitor.carlogbook.helpers;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;

import androidx.appcompat.view.ContextThemeWrapper;

/**
 * A DatePickerDialog subclass that falls back to a Holo dialog theme
 * on Samsung devices running Android 5.0 / 5.1.
 */
public class FixedDatePickerDialog extends DatePickerDialog {
    public FixedDatePickerDialog(final Context context, final OnDateSetListener listener,
      final int year, final int month, final int dayOfMonth) {
        // The device check runs inside the super call because a constructor cannot execute code
        // before super, hence the static helpers.
        super(isBrokenSamsungDevice() ?
                new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog) :
                context, listener, year, month, dayOfMonth);
    }

    private static boolean isBrokenSamsungDevice() {
        return (Build.MANUFACTURER.equalsIgnoreCase("samsung") && isBetweenAndroidVersions(
                Build.VERSION_CODES.LOLLIPOP,
                Build.VERSION_CODES.LOLLIPOP_MR1));
    }

    /**
     * Inclusive at both ends, so LOLLIPOP (21) and LOLLIPOP_MR1 (22) both match.
     */
    private static boolean isBetweenAndroidVersions(final int min, final int max) {
        return Build.VERSION.SDK_INT >= min && Build.VERSION.SDK_INT <= max;
    }
}
