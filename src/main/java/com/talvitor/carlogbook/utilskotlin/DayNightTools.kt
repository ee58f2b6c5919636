/*
 * Reports whether the context's current configuration is in night mode by masking uiMode with
 * UI_MODE_NIGHT_MASK.
 */
package com.talvitor.carlogbook.utilskotlin

import android.content.Context
import android.content.res.Configuration

class DayNightTools(/** Defines a Context to use  */
        private val _context: Context) {
    fun NightModeActive(): Boolean? {
        val flag = _context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK
        // Only UI_MODE_NIGHT_YES yields true, and every branch returns a value, so null never
        // comes back.
        return when (flag) {
            Configuration.UI_MODE_NIGHT_YES -> true
            Configuration.UI_MODE_NIGHT_NO -> false
            Configuration.UI_MODE_NIGHT_UNDEFINED -> false
            else -> false
        }
    }
}
