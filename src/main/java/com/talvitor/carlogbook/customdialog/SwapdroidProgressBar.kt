/*
 * Shows one non-cancellable progress dialog built from plain views, updates its text and bar, and
 * closes it. All three public methods run their work through onMain, so the shared fields dialog,
 * messageView and progressView are only touched on the main thread. Calls from a background thread
 * are posted to the main looper and run in the order they were made. showDialog must run first:
 * before it, or after hideDialog, updateMessageAndProgress finds null views and does nothing.
 */
package com.talvitor.carlogbook.customdialog

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * One progress dialog at a time (icon, message and a horizontal bar from 0 to 100), built in code.
 * Calls from other threads are passed to the main thread in order.
 */
object SwapdroidProgressBar {

    /**
     * Bound to the main looper, so posted blocks run on the UI thread whichever thread posts them.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * The three fields are null whenever no dialog is shown; showDialog sets them together and
     * dismissCurrent clears them together.
     */
    private var dialog: Dialog? = null
    private var messageView: TextView? = null
    private var progressView: ProgressBar? = null

    /**
     * Replaces any dialog still shown. With indeterminate true the bar only runs and ignores the
     * progress values; the dialog cannot be cancelled, hideDialog closes it.
     */
    @JvmStatic
    fun showDialog(activity: Activity, message: String, indeterminate: Boolean, icon: Int) {
        onMain {
            dismissCurrent()
            // The old dialog is already closed at this point, so calling showDialog on a finishing
            // activity still hides any earlier dialog.
            if (activity.isFinishing) return@onMain
            val density = activity.resources.displayMetrics.density
            // Converts dp to pixels and truncates the result: at density 2.75, dp(20) is 55 and
            // dp(16) is 44.
            fun dp(value: Int): Int = (value * density).toInt()

            val root = LinearLayout(activity)
            root.orientation = LinearLayout.HORIZONTAL
            root.gravity = Gravity.CENTER_VERTICAL
            root.setPadding(dp(20), dp(20), dp(20), dp(20))
            // An icon value of 0 adds no image view, and the text column then starts at the left
            // padding.
            if (icon != 0) {
                val iconView = ImageView(activity)
                iconView.setImageResource(icon)
                root.addView(iconView, LinearLayout.LayoutParams(dp(40), dp(40)).apply { rightMargin = dp(16) })
            }

            val column = LinearLayout(activity)
            column.orientation = LinearLayout.VERTICAL
            val text = TextView(activity)
            text.text = message
            text.textSize = 16f
            column.addView(text)
            val bar = ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal)
            bar.max = 100
            bar.isIndeterminate = indeterminate
            column.addView(bar, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { topMargin = dp(12) })
            // Width 0 with weight 1 makes the column take all the space left beside the icon.
            root.addView(column, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))

            val newDialog = Dialog(activity)
            newDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            newDialog.setContentView(root)
            newDialog.setCancelable(false)
            newDialog.show()
            dialog = newDialog
            messageView = text
            progressView = bar
        }
    }

    @JvmStatic
    fun updateMessageAndProgress(message: String, progress: Int) {
        onMain {
            messageView?.text = message
            // Values outside 0 to 100 are clamped by ProgressBar itself, and an indeterminate bar
            // does not show them.
            progressView?.progress = progress
        }
    }

    @JvmStatic
    fun hideDialog() {
        onMain { dismissCurrent() }
    }

    private fun dismissCurrent() {
        try {
            if (dialog?.isShowing == true) dialog?.dismiss()
        } catch (e: IllegalArgumentException) {
            // The window of a destroyed activity is already gone.
            e.printStackTrace()
        }
        // The fields are cleared even when dismiss throws, so later updates to a lost dialog do
        // nothing.
        dialog = null
        messageView = null
        progressView = null
    }

    private fun onMain(block: () -> Unit) {
        // On the main thread the block runs at once, so an update right after showDialog already
        // sees the new views.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post { block() }
    }
}
