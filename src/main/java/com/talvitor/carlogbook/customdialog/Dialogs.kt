/*
 * Builds Swapdroid alert dialogs: a single-button info dialog and a "no credits" dialog whose
 * button opens RewardActivity, plus helpers that resolve drawable names and colour and drawable
 * resource ids. Both dialogs are non-cancellable and use the POP animation. Colours taken from
 * resources are turned into hex strings and parsed back with Color.parseColor before they reach
 * the builder.
 */
package com.talvitor.carlogbook.customdialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.rewardedads.RewardActivity

object Dialogs {




    /**
     * Show dialog with Swapdroid libraries
     *
     */
    fun ShowInfoDialog(title: String,message: String,mContext: Context,activity: Activity,theicon:String) {

        // Title and message come from the arguments, and only the negative button, labelled OK, is
        // visible. Its listener is empty. The icon is looked up by drawable name, and
        // getIdentifier gives 0 when no drawable has that name.
        SwapdroidAlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .isMessageVisible(true)
            .setBackgroundColor(Color.parseColor("#"+Integer.toHexString(ContextCompat.getColor(mContext, R.color.black))))
            .setNegativeBtnText(activity.resources.getString(R.string.string_ok))
            .isNegativeVisible(true)
            .setNegativeBtnBackground(Color.parseColor("#FF0000"))
            .setPositiveBtnText(activity.resources.getString(R.string.string_ok))
            .isPositiveVisible(false)
            .setNegativeBtnBackground(Color.parseColor("#FF0000"))
            .setAnimation(SwapdroidAnimation.POP)
            .isCancellable(false)
            .setIcon(mContext.resources.getIdentifier( theicon, "drawable", mContext.packageName), SwapdroidIcon.Visible)
            .OnNegativeClicked(object :SwapdroidAlertDialogListener{
                override fun OnClick() {

                }

            })
            .build()

    }

    /**
     * Title, message and button labels come from string resources. The negative button offers more
     * credits and starts RewardActivity, while the visible positive button ("no") has an empty
     * listener.
     */
    fun shownoCoinsDialogStylishTwoButtons(title: String,message: String,mContext: Context,activity: Activity,theicon:String) {

        SwapdroidAlertDialog.Builder(activity)
            .setTitle (mContext.resources.getString(R.string.free_version_no_credits_title))
            .setMessage(mContext.resources.getString(R.string.free_version_no_credits_summary))
            .isMessageVisible(true)
            .setBackgroundColor(Color.parseColor("#"+Integer.toHexString(ContextCompat.getColor(mContext, R.color.black))))
            .setNegativeBtnText(mContext.resources.getString(R.string.free_version_no_credits_more_credits_button))
            .isNegativeVisible(true)
            .setPositiveBtnBackground(Color.parseColor("#"+Integer.toHexString(ContextCompat.getColor(mContext, R.color.daynightbutton))))
            .setPositiveBtnText(mContext.resources.getString(R.string.string_no))
            .isPositiveVisible(true)

            .setNegativeBtnBackground(Color.parseColor("#"+Integer.toHexString(ContextCompat.getColor(mContext, R.color.daynightbutton))))
            .setAnimation(SwapdroidAnimation.POP)
            .isCancellable(false)
            .setIcon(R.drawable.alert_icon, SwapdroidIcon.Visible)

            .OnPositiveClicked(object :SwapdroidAlertDialogListener{
                override fun OnClick() {

                }

            })
            .OnNegativeClicked(object :SwapdroidAlertDialogListener{
                override fun OnClick() {


                    try {
                        try {
                            // The explicit Intent targets RewardActivity. Any exception from
                            // startActivity is caught and printed, so this click handler does not
                            // pass the exception on.
                            mContext.startActivity(Intent(activity, RewardActivity::class.java))
                        }
                        catch (ex:Exception){
                            ex.printStackTrace()
                        }

                    }
                    finally {


                    }

                }

            })
            .build()
    }

    /**
     * Resolves a drawable by its resource name and returns 0 when no drawable has that name.
     */
    fun StringToResId(drw: String, context: Context): Int {
        return context.resources.getIdentifier(drw, "drawable", context.packageName)
    }
    /**
     * Passes a null theme, so the colour is resolved without any activity theme attributes.
     */
    fun getColor(context: Context, color: Int): Int {
        val res: Resources = context.getResources()
        return ResourcesCompat.getColor(res, color, null)
    }

    /**
     * Returns the drawable for the id with a null theme, and the result may be null.
     */
    fun getDrawable(context: Context, drawable: Int):Drawable? {
        val res: Resources = context.getResources()
        return  ResourcesCompat.getDrawable(res, drawable, null)

    }



} //class close
