// Stand-in for Google Mobile Ads (play-services-ads), which the registry does not serve:
// a banner view that stays empty; there is no ad network here; loads always fail with 'no fill'.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private static final String TAG = "AdView";

    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Only logs: unlike the SDK, it sends no request and tells no listener of the result.
     */
    public void loadAd(AdRequest adRequest) {
        Log.i(TAG, "No fill for " + adUnitId);
    }

    public void pause() {
    }

    public void resume() {
    }
}
