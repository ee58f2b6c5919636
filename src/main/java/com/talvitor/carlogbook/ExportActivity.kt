package com.talvitor.carlogbook

import androidx.appcompat.app.AppCompatActivity
import com.talvitor.carlogbook.calculation.MileageAllowance

// Placeholder until the trip export screen is written (see the open issues).
class ExportActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun convertUTF8ToString(s: String): String? = MileageAllowance.convertUTF8ToString(s)

        @JvmStatic
        fun convertStringToUTF8(s: String): String? = MileageAllowance.convertStringToUTF8(s)
    }
}
