// Stand-in for AdMob's rewarded-ad load callback: the app only declares a field of this type.
package com.google.android.gms.ads.rewarded;

public class RewardedAdLoadCallback {
}
