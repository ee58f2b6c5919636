/*
 * Builds an alert dialog in code. The Builder's setters only store values and return the builder
 * for chaining. build() turns them into a vertical LinearLayout with an optional icon, a title, an
 * optional message and a row of two buttons, set on a Dialog with a transparent window. Text
 * colours follow each background's brightness. The dialog is shown only while the activity is not
 * finishing, but it is returned either way. Each button runs its listener and then dismisses the
 * dialog.
 */
package com.talvitor.carlogbook.customdialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Alert dialog with an icon, a title, a message and up to two coloured buttons, built in code on a
 * plain Dialog. The Builder collects the settings; build() creates the dialog and shows it.
 */
class SwapdroidAlertDialog private constructor() {

    class Builder(activity: Activity?) {
        /**
         * A null activity fails here with IllegalArgumentException, when the builder is made
         * rather than in build().
         */
        private val activity: Activity = requireNotNull(activity)
        private var title: String? = null
        private var message: String? = null
        /**
         * By default the message and both buttons are shown, the background is white, the buttons
         * are gray and the dialog can be cancelled.
         */
        private var messageVisible = true
        private var backgroundColor = Color.WHITE
        private var negativeText: String? = null
        private var negativeVisible = true
        private var negativeBackground = Color.GRAY
        private var negativeListener: SwapdroidAlertDialogListener? = null
        private var positiveText: String? = null
        private var positiveVisible = true
        private var positiveBackground = Color.GRAY
        private var positiveListener: SwapdroidAlertDialogListener? = null
        private var animation: SwapdroidAnimation? = null
        private var cancellable = true
        private var iconRes = 0
        /**
         * Stays null without a setIcon call, and then no icon is drawn.
         */
        private var iconVisibility: SwapdroidIcon? = null

        fun setTitle(title: String?): Builder { this.title = title; return this }

        fun setMessage(message: String?): Builder { this.message = message; return this }

        fun isMessageVisible(visible: Boolean): Builder { messageVisible = visible; return this }

        fun setBackgroundColor(color: Int): Builder { backgroundColor = color; return this }

        fun setNegativeBtnText(text: String?): Builder { negativeText = text; return this }

        fun isNegativeVisible(visible: Boolean): Builder { negativeVisible = visible; return this }

        fun setNegativeBtnBackground(color: Int): Builder { negativeBackground = color; return this }

        fun setPositiveBtnText(text: String?): Builder { positiveText = text; return this }

        fun isPositiveVisible(visible: Boolean): Builder { positiveVisible = visible; return this }

        fun setPositiveBtnBackground(color: Int): Builder { positiveBackground = color; return this }

        fun setAnimation(animation: SwapdroidAnimation): Builder { this.animation = animation; return this }

        fun isCancellable(cancellable: Boolean): Builder { this.cancellable = cancellable; return this }

        /**
         * A resource id of 0 (e.g. a name that getIdentifier did not find) leaves the icon out.
         */
        fun setIcon(icon: Int, visibility: SwapdroidIcon): Builder {
            iconRes = icon
            iconVisibility = visibility
            return this
        }

        /**
         * Each call stores one listener, and a later call replaces the earlier one.
         */
        fun OnNegativeClicked(listener: SwapdroidAlertDialogListener): Builder { negativeListener = listener; return this }

        fun OnPositiveClicked(listener: SwapdroidAlertDialogListener): Builder { positiveListener = listener; return this }

        fun build(): Dialog {
            val density = activity.resources.displayMetrics.density
            // Converts dp to pixels, cutting off the fraction, e.g. 24 dp at density 2.75 gives 66
            // px.
            fun dp(value: Int): Int = (value * density).toInt()
            // Title and message share one text colour, derived from the dialog background.
            val textColor = contrastColor(backgroundColor)

            val dialog = Dialog(activity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

            val root = LinearLayout(activity)
            root.orientation = LinearLayout.VERTICAL
            root.gravity = Gravity.CENTER_HORIZONTAL
            root.minimumWidth = dp(280)
            root.setPadding(dp(24), dp(20), dp(24), dp(16))
            // The rounded 8 dp background is drawn on the root view, not on the window.
            root.background = GradientDrawable().apply {
                setColor(backgroundColor)
                cornerRadius = dp(8).toFloat()
            }

            // The icon needs both a non-zero id and Visible.
            if (iconRes != 0 && iconVisibility == SwapdroidIcon.Visible) {
                val icon = ImageView(activity)
                icon.setImageResource(iconRes)
                root.addView(icon, LinearLayout.LayoutParams(dp(56), dp(56)).apply { bottomMargin = dp(12) })
            }

            val titleView = TextView(activity)
            // A null title still leaves an empty title view in the layout.
            titleView.text = title
            titleView.textSize = 20f
            titleView.setTypeface(titleView.typeface, Typeface.BOLD)
            titleView.setTextColor(textColor)
            titleView.gravity = Gravity.CENTER
            root.addView(titleView)

            // A hidden message is not added at all, so the buttons sit right under the title.
            if (messageVisible) {
                val messageView = TextView(activity)
                messageView.text = message
                messageView.textSize = 16f
                messageView.setTextColor(textColor)
                messageView.gravity = Gravity.CENTER
                root.addView(messageView, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply { topMargin = dp(12) })
            }

            val buttons = LinearLayout(activity)
            buttons.orientation = LinearLayout.HORIZONTAL
            buttons.gravity = Gravity.CENTER
            // The negative button goes on the left and the positive on the right.
            addButton(buttons, dialog, negativeText, negativeVisible, negativeBackground, negativeListener, dp(4))
            addButton(buttons, dialog, positiveText, positiveVisible, positiveBackground, positiveListener, dp(4))
            root.addView(buttons, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { topMargin = dp(20) })

            dialog.setContentView(root)
            // The transparent window background lets the root's rounded corners show.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(cancellable)
            // One flag controls both back-press and outside-tap cancelling.
            dialog.setCanceledOnTouchOutside(cancellable)

            // When the activity is finishing, the caller still gets the dialog, but it is neither
            // shown nor animated.
            if (!activity.isFinishing) {
                dialog.show()
                if (animation == SwapdroidAnimation.POP) {
                    // Scales from 70% to full size around the centre over 250 ms, with an
                    // overshoot for a short bounce.
                    val pop = ScaleAnimation(
                        0.7f, 1f, 0.7f, 1f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                    )
                    pop.duration = 250
                    pop.interpolator = OvershootInterpolator()
                    root.startAnimation(pop)
                }
            }
            return dialog
        }

        private fun addButton(
            parent: LinearLayout, dialog: Dialog, text: String?, visible: Boolean, color: Int,
            listener: SwapdroidAlertDialogListener?, margin: Int
        ) {
            val button = Button(activity)
            button.text = text
            // Each button's text colour is chosen against its own fill, not the dialog background.
            button.setTextColor(contrastColor(color))
            button.background = GradientDrawable().apply {
                setColor(color)
                // The margin value also sets the corner radius, so with dp(4) the buttons get 4 dp
                // corners.
                cornerRadius = margin.toFloat()
            }
            // GONE takes a hidden button out of the weight sharing, so the other button spans the
            // whole row.
            button.visibility = if (visible) View.VISIBLE else View.GONE
            // The listener runs first, then the dialog closes.
            button.setOnClickListener {
                listener?.OnClick()
                dialog.dismiss()
            }
            // A width of 0 with weight 1 splits the row equally between the visible buttons.
            parent.addView(button, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f).apply {
                setMargins(margin, 0, margin, 0)
            })
        }

        /** White text on dark colours, black on light ones. */
        private fun contrastColor(color: Int): Int {
            // Weighted brightness from 0 to 255, in parts per thousand of red, green and blue. For
            // example, pure blue gives 29 and gets white text, while Color.GRAY (136 each) gives
            // 136 and gets black text.
            val brightness = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000
            return if (brightness < 128) Color.WHITE else Color.BLACK
        }
    }
}
