/*
 * Spinner adapter for the event screen. When the activity reports night mode off, each dropdown
 * row gets black text; in night mode, rows keep the layout's colour.
 */
package com.talvitor.carlogbook

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class DriveTypeSpinnerAdapter(
    private val activity: CreateEditEventActivity,
    ss: Array<String>
) :
    ArrayAdapter<String>(activity, R.layout.spinner_item, ss) {
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val v =
            super.getDropDownView(position, convertView, parent)

        val tv = v as TextView

        // Both !! throw if dayNightTools or its result is null.
        val nightMode = activity.dayNightTools!!.NightModeActive()!!
        if (!nightMode) {
            tv.setTextColor(Color.BLACK)
        }
        return v
    }
}
