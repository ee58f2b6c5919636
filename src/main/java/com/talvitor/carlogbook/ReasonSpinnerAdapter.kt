/*
 * Spinner adapter for the event screen. With night mode off, its dropdown colours row 0
 * differently and gives every other row black text; with night mode on, rows keep the layout's
 * colour.
 */
package com.talvitor.carlogbook

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class ReasonSpinnerAdapter(
    private val activity: CreateEditEventActivity,
    ss: Array<String>
) :
    ArrayAdapter<String>(activity, R.layout.spinner_item, ss) {
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val v =
            super.getDropDownView(position, convertView, parent)

        val tv = v as TextView
        val nightMode = activity.dayNightTools!!.NightModeActive()!!
        // Both positions set a colour explicitly, because a recycled convertView may still carry
        // the colour of the row it last showed.
        if (!nightMode) {
            // The first entry is a hint and is shown greyed out
            if (position == 0) {
                tv.setTextColor(-0x777778)
            } else {
                tv.setTextColor(Color.BLACK)
            }
        }
        return v
    }
}
