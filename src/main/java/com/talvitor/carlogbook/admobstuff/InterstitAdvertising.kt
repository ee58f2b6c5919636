package com.talvitor.carlogbook.admobstuff

import android.app.Activity
import android.util.Log

import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.utilskotlin.Prefs
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitAdvertising (private val _activity: Activity) {
    private var mActivity: Activity = _activity
    private val prefs: Prefs = Prefs(mActivity)
    private var mInterstitialAd: InterstitialAd? = null
    init{
        this.requestNewInterstitial()
    }
    fun loadCallback(){
        if(!prefs.isPurchased){
            mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    Log.e("Carlogbook", "Ad dismissed closed?")

                    requestNewInterstitial()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Called when fullscreen content failed to show.
                    super.onAdFailedToShowFullScreenContent(adError)
                    Log.e("Carlogbook", "Ad failed to show.")
                }

                override fun onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    Log.e("Carlogbook", "Ad showed fullscreen content.")
                    mInterstitialAd = null
                }
            }
        }
    }

    fun showInterstitial(){
        if(!prefs.isPurchased){
            mInterstitialAd?.show(mActivity)
        }

    }
    private fun requestNewInterstitial(){
        if(!prefs.isPurchased){
            val adRequest = AdRequest.Builder().build()

            InterstitialAd.load(mActivity,mActivity.resources.getString(R.string.interstitial_ad_unit_id), adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    loadCallback()
                    Log.e("Carlogbook", "onAdLoaded")
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.e("Carlogbook", loadAdError.message)
                    mInterstitialAd = null
                }
            })

        }

    }
}
