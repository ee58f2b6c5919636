/*
 * Resources.getSystem gives the device display metrics, not those of an app or window
 * configuration override. That is why no Context is taken.
 */
package com.talvitor.carlogbook.imagetools

import android.content.res.Resources
import android.util.TypedValue

/**
 * Unit conversions with the screen density of the device (the system resources, so no context is
 * needed).
 */
object DynamicUnitUtils {

    /**
     * Density-independent pixels to whole pixels, rounded to the nearest pixel; e.g. 100 dp give
     * 300 px on a 3.0 density screen.
     */
    fun convertDpToPixels(dp: Float): Int {
        return Math.round(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)
        )
    }
}
