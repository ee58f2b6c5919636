/*
 * Gives every instance the same typeface from the app's assets, whichever constructor the inflater
 * or code uses. All three constructors end in init, which asks the synchronized getMerriweather
 * for a typeface cached for the whole process. The first call loads it, and a failed load is
 * remembered so that later views skip the attempt.
 */
package com.talvitor.carlogbook.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView in the Merriweather font, loaded from assets/fonts/Merriweather-Regular.ttf. The
 * typeface is loaded once and shared; without the asset the default font stays.
 */
public class MerriweatherTextView extends AppCompatTextView {

    private static final String FONT_PATH = "fonts/Merriweather-Regular.ttf";
    private static Typeface sTypeface;
    /**
     * Set once a load throws and never reset, so a missing asset is not retried for the rest of
     * the process.
     */
    private static boolean sLoadFailed;

    public MerriweatherTextView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MerriweatherTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MerriweatherTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The layout editor has no assets to read from.
        if (isInEditMode()) {
            return;
        }
        Typeface typeface = getMerriweather(context);
        if (typeface != null) {
            // Keeps a bold or italic style that the layout asked for.
            Typeface current = getTypeface();
            // For example, a layout with textStyle bold gives BOLD here, and setTypeface then
            // applies bold to the new family.
            int style = current != null ? current.getStyle() : Typeface.NORMAL;
            setTypeface(typeface, style);
        }
    }

    /**
     * Synchronized on the class, so two views created on different threads cannot both load the
     * asset.
     */
    private static synchronized Typeface getMerriweather(Context context) {
        if (sTypeface == null && !sLoadFailed) {
            try {
                // createFromAsset throws a RuntimeException when the asset is missing, and the
                // catch below turns that into the failed flag.
                sTypeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), FONT_PATH);
            } catch (RuntimeException e) {
                sLoadFailed = true;
                Log.e("Carlogbook", " Merriweather font could not be loaded: " + e);
            }
        }
        return sTypeface;
    }
}
