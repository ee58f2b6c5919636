package com.talvitor.carlogbook.admobstuff

import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.utilskotlin.Prefs
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

class AdmobAdsAdaptive (private val mContext: Context, private val ad_view_container: FrameLayout) {

    private val prefs: Prefs = Prefs(mContext)
    private val adView: AdView = AdView(mContext)

    init{
        ad_view_container.addView(adView)
        adView.adUnitId = mContext.resources.getString(R.string.banner_ad_unit_id)
        adView.adSize = adSize


    }
    fun prepareAdmobBanner(){
        Log.e("Prepare admob", "called")
        if(prefs.isPurchased){
            ad_view_container.visibility = View.GONE
        }else{
            ad_view_container.visibility = View.VISIBLE
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
        }
    }

    private val adSize: AdSize
    get() {
        // Determine the screen width (less decorations) to use for the ad width.
        val windowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = ad_view_container.width.toFloat()

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()


        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mContext, adWidth)
    }
    fun resume(){
        if (ad_view_container.visibility == View.VISIBLE) {
            if(!prefs.isPurchased){
                adView.resume()
            }
        }
    }
    fun pause(){
        if (ad_view_container.visibility == View.VISIBLE) {
            if(!prefs.isPurchased){
                adView.pause()
            }
        }
    }

}
