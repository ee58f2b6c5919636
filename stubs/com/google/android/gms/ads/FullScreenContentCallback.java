// Stand-in for Google Mobile Ads (play-services-ads), which the registry does not serve:
// the callbacks of a full-screen ad; there is no ad network here; loads always fail with
// 'no fill', so none of these is ever called.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
