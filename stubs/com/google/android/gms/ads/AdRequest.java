// Stand-in for Google Mobile Ads (play-services-ads), which the registry does not serve:
// an ad request with no targeting; there is no ad network here; loads always fail with 'no fill'.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    /**
     * Only build(); the SDK's setters are absent.
     */
    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
