/*
 * Builds the dialogs shown when the user has no credits, and sends their buttons to the reward
 * screen or the purchase screen. One plain AlertDialog and three SwapdroidAlertDialog variants
 * share the same title strings and icons. Each styled variant turns the black and daynightbutton
 * color resources into hex strings and parses them back before passing them to the builder. The
 * context supplies strings, colors and startActivity, while the nullable activity is what the
 * styled builders and the Intents receive, so both are fixed at construction. Button taps that
 * launch a screen catch and print any exception instead of letting it propagate.
 */
package com.talvitor.carlogbook.rewardedads

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.customdialog.SwapdroidAlertDialog
import com.talvitor.carlogbook.customdialog.SwapdroidAlertDialogListener
import com.talvitor.carlogbook.customdialog.SwapdroidAnimation
import com.talvitor.carlogbook.customdialog.SwapdroidIcon
import com.talvitor.carlogbook.premiumversion.PurchaseMainActivity
import com.talvitor.carlogbook.utilskotlin.Prefs

/**
 * Every method builds a new dialog on each call; nothing is cached between calls.
 */
class CoinsTools {

    private val mContext: Context
    private val mActivity: Activity?
    private val prefs: Prefs
    /**
     * Holds the same reference as mActivity; the styled builders and the Intents read this field,
     * and it may be null.
     */
    private val activity: Activity?


    constructor(mContext: Context, mActivity: Activity?) {
        this.mContext = mContext
        this.mActivity = mActivity
        // Prefs is created from the same context the dialogs read their resources from.
        this.prefs = Prefs(mContext)
        this.activity = mActivity
    }

    fun shownoCoinsDialog() {
        // The plain variant needs only the Context, unlike the styled variants, which are handed
        // the activity.
        val builder = AlertDialog.Builder(mContext)
        builder.setTitle(mContext.getResources().getString(R.string.free_version_no_credits_title))
                .setMessage(mContext.getResources().getString(R.string.free_version_no_credits_summary))
                .setIcon(R.drawable.alert_icon)
                .setCancelable(true)
        // The negative slot carries the more-credits action, so this button, not the positive one,
        // opens RewardActivity.
        builder.setNegativeButton(
                mContext.getResources().getString(R.string.free_version_no_credits_more_credits_button),
                DialogInterface.OnClickListener { dialogInterface, i ->
                    try {
                        val intent = Intent(
                                activity,
                                RewardActivity::class.java
                        )
                        // Started through mContext rather than the activity; any exception is
                        // printed and the tap then has no other effect.
                        mContext.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            )

            // The positive button is labelled no and only cancels, which closes the dialog without
            // other side effects.
            builder.setPositiveButton(mContext.getResources().getString(R.string.string_no),
                    DialogInterface.OnClickListener { dialog, which -> dialog.cancel() })

            val dialog = builder.create()
            dialog.show()

    }

    fun shownoCoinsDialogStylishTwoButtons() {

        // Colors make a round trip: getColor returns an ARGB int, for example opaque black
        // 0xFF000000, toHexString gives ff000000, and parseColor of #ff000000 returns that same
        // int.
        SwapdroidAlertDialog.Builder(activity)
                .setTitle(mContext.getResources().getString(R.string.free_version_no_credits_title))
                .setMessage(mContext.getResources().getString(R.string.free_version_no_credits_summary))
                .isMessageVisible(true)
                .setBackgroundColor(Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(mContext, R.color.black))))
                .setNegativeBtnText(mContext.getResources().getString(R.string.free_version_no_credits_more_credits_button))
                .isNegativeVisible(true)
                .setPositiveBtnBackground(Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(mContext, R.color.daynightbutton))))
                .setPositiveBtnText(mContext.getResources().getString(R.string.string_no))
                .isPositiveVisible(true)
                .setNegativeBtnBackground(Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(mContext, R.color.daynightbutton))))
                .setAnimation(SwapdroidAnimation.POP)
                .isCancellable(false)
                .setIcon(R.drawable.alert_icon, SwapdroidIcon.Visible)
                .OnPositiveClicked(object : SwapdroidAlertDialogListener {
                    // Tapping no runs no code of its own here.
                    override fun OnClick() {
                    }
                })
                .OnNegativeClicked(object : SwapdroidAlertDialogListener {
                    override fun OnClick() {
                        try {
                            // Opens RewardActivity; an exception is printed and swallowed, so the
                            // dialog's caller never sees it.
                            mContext.startActivity(
                                    Intent(activity, RewardActivity::class.java)
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
                .build()

    }

    /**
     * Same layout and colors as the two-button version, but the message and the negative label
     * point to premium, and the negative action opens PurchaseMainActivity instead of
     * RewardActivity.
     */
    fun shownoCoinsDialogGetPremium() {

        SwapdroidAlertDialog.Builder(activity)
                .setTitle(mContext.getResources().getString(R.string.free_version_no_credits_title))
                .setMessage(mContext.getResources().getString(R.string.no_coins_get_premiumnow))
                .isMessageVisible(true)
                .setBackgroundColor(Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(mContext, R.color.black))))
                .setNegativeBtnText(mContext.getResources().getString(R.string.premium_verson_title))
                .isNegativeVisible(true)
                .setPositiveBtnBackground(Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(mContext, R.color.daynightbutton))))
                .setPositiveBtnText(mContext.getResources().getString(R.string.string_no))
                .isPositiveVisible(true)
                .setNegativeBtnBackground(Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(mContext, R.color.daynightbutton))))
                .setAnimation(SwapdroidAnimation.POP)
                .isCancellable(false)
                .setIcon(R.drawable.alert_icon, SwapdroidIcon.Visible)
                .OnPositiveClicked(object : SwapdroidAlertDialogListener {
                    override fun OnClick() {
                    }
                })
                .OnNegativeClicked(object : SwapdroidAlertDialogListener {
                    override fun OnClick() {
                        try {

                            // The Intent names the activity as its context, while the launch
                            // itself goes through mContext.
                            mContext.startActivity(
                                    Intent(activity, PurchaseMainActivity::class.java)

                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
                .build()

    }

    /**
     * Reuses the styled dialog as a one-button notice for any title and message the caller passes.
     * Only the negative button, labelled OK, is visible. The positive button is configured but
     * hidden by isPositiveVisible(false), and the info icon replaces the alert icon.
     */
    fun shownoCoinsDialogStylishSingleButton(title: String, message: String) {

        SwapdroidAlertDialog.Builder(activity)
                        .setTitle(title)
                        .setMessage(message)
                        .isMessageVisible(true)
                        .setBackgroundColor(Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(mContext, R.color.black))))
                        .setNegativeBtnText("OK")
                        .isNegativeVisible(true)
                        .setPositiveBtnBackground(Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(mContext, R.color.daynightbutton))))
                        .setPositiveBtnText("OK")
                        .isPositiveVisible(false)
                        .setNegativeBtnBackground(Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(mContext, R.color.daynightbutton))))
                        .setAnimation(SwapdroidAnimation.POP)
                        .isCancellable(false)
                        .setIcon(R.drawable.ic_info_icon, SwapdroidIcon.Visible)
                        .OnNegativeClicked(object : SwapdroidAlertDialogListener {
                            // OK triggers no extra action.
                            override fun OnClick() {
                            }
                        })
                        .build()

    }

}
