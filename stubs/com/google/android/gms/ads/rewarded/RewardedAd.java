// Stand-in for Google Mobile Ads (play-services-ads), which the registry does not serve:
// a rewarded ad that is never created; there is no ad network here; loads always fail with
// 'no fill'. The app only declares a field of this type.
package com.google.android.gms.ads.rewarded;

/**
 * Empty, unlike the SDK's RewardedAd.
 */
public abstract class RewardedAd {
}
