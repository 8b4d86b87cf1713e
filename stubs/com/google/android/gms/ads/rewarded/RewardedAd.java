// Stand-in for AdMob's rewarded ad: the app only declares a field of this type.
package com.google.android.gms.ads.rewarded;

public class RewardedAd {
}
