// Stand-in for Google Mobile Ads (play-services-ads), which the registry does not serve:
// the error an ad load reports; there is no ad network here; loads always fail with 'no fill'
// (code 3, "No fill", domain "com.google.android.gms.ads").
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
