/*
 * Builds a Resources object for a chosen locale without changing the app's own configuration: the
 * current Configuration is copied, the copy gets the locale, and resources are created from it. It
 * also puts a drawable at the left of a TextView, using the compat vector loader on old API
 * levels.
 */
package com.talvitor.carlogbook.helpers;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.util.Locale;

public class ResourcesHelper {
    public static Resources getEngResources(Context context) {
        return getResources(context, Locale.ENGLISH);
    }

    public static Resources getResources(Context context, Locale locale) {
        Resources res = context.getResources();
        AssetManager manager = res.getAssets();
        DisplayMetrics displayMetrics = res.getDisplayMetrics();
        // Copying keeps density, orientation and the other settings, so only the locale differs
        // from the app's resources.
        Configuration configuration = new Configuration(res.getConfiguration());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and later a null locale falls back to English, while the older branch
            // assigns it as given.
            configuration.setLocales(LocaleList.forLanguageTags((locale != null ? locale : Locale.ENGLISH).toLanguageTag()));
        } else {
            configuration.locale = locale;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return context.createConfigurationContext(configuration).getResources();
        } else {
            // Before API 17 the new Resources is built directly from the existing assets and
            // display metrics.
            return new Resources(manager, displayMetrics, configuration);
        }
    }

    public static void setLeftCompoundDrawable(View root, int textViewId, int drawableId) {
        // The view found under textViewId must be a TextView, or the cast throws.
        setLeftCompoundDrawable(root.getContext(), (TextView) root.findViewById(textViewId), drawableId);
    }

    public static void setLeftCompoundDrawable(Context context, TextView textView, int drawableId) {
        // Below API 23 the drawable is loaded through VectorDrawableCompat so vector resources
        // work there; newer versions pass the id to the TextView directly.
        if (Build.VERSION.SDK_INT < 23) {
            textView.setCompoundDrawablesWithIntrinsicBounds(VectorDrawableCompat.create(context.getResources(), drawableId, context.getTheme()), null, null, null);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
        }
    }
}
