// Stand-in for Google Mobile Ads (play-services-ads), which the registry does not serve:
// the result of InterstitialAd.load; there is no ad network here; loads always fail with
// 'no fill', so only onAdFailedToLoad is ever called.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
