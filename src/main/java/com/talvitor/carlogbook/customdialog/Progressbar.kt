/*
 * Wraps SwapdroidProgressBar dialogs for one activity. showProgressDialog opens a dialog and
 * drives a timed counter from 0 to 100 in 50 ms steps, which is about five seconds, and then hides
 * the dialog itself. showOnlyProgressDialog opens a dialog that the caller must close with
 * hideProgressdialog. The counter lives in the companion object, so all instances share it, and
 * two runs at once both advance the same count.
 */
package com.talvitor.carlogbook.customdialog

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Handler

import androidx.core.content.res.ResourcesCompat

import com.talvitor.carlogbook.utilskotlin.Prefs

class Progressbar(context: Activity) {
    private var mContext: Activity
    private var prefs: Prefs

    // Show dialog with SwapdroidProgressBar
    fun showProgressDialog(message: String, theicon: String) {
        SwapdroidProgressBar.showDialog(
            mContext,
            message,
            false,
            mContext.resources.getIdentifier(theicon, "drawable", mContext.packageName)
        )

        SwapdroidProgressBar.updateMessageAndProgress(message, 0)
        // Resetting the counter to 0 is needed because a finished run leaves it at 100, and
        // progress() would then stop at once.
        currentProgress = 0
        progress()

    }

    fun showOnlyProgressDialog(message: String, theicon: String) {
        SwapdroidProgressBar.showDialog(
            mContext,
            message,
            true,
            mContext.resources.getIdentifier(theicon, "drawable", mContext.packageName)
        )

        SwapdroidProgressBar.updateMessageAndProgress(message, 0)
        currentProgress = 0

    }



    /**
     * Each call raises the counter by one and posts the next step 50 ms later. The step shows text
     * such as "37% Progress Done." and hides the dialog when the counter reaches 100. Handler()
     * binds to the calling thread's Looper, so this must run on a thread that has one, such as the
     * main thread.
     */
    fun progress() {
        if (currentProgress < 100) {
            ++currentProgress
            Handler().postDelayed({
                val temp = "$currentProgress% Progress Done."
                SwapdroidProgressBar.updateMessageAndProgress(
                    temp,
                    currentProgress
                )
                if (currentProgress == 100)
                    SwapdroidProgressBar.hideDialog()
                else
                    progress()
            }, 50)
        }
    }
    fun hideProgressdialog() {

        SwapdroidProgressBar.hideDialog()
    }



    /**
     * Convert String to Drawable Resource Id
     *
     * @param drw     (String) drawable name
     * @param context (Context of current component)
     * @return id of drawable
     */
    fun StringToResId(drw: String, context: Context): Int {
        return context.resources.getIdentifier(drw, "drawable", context.packageName)
    }


    init {
        mContext = context
        prefs = Prefs(context)
    }
    fun getColor(context: Context, color: Int): Int {
        val res: Resources = context.getResources()
        return ResourcesCompat.getColor(res, color, null)
    }

    fun getDrawable(context: Context, drawable: Int):Drawable? {
        val res: Resources = context.getResources()
        return  ResourcesCompat.getDrawable(res, drawable, null)

    }

    companion object {



        /**
         * A single counter shared by every Progressbar instance, reset to 0 by both show methods.
         */
        private var currentProgress = 0



    }

} //class close
