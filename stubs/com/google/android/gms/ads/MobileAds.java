/*
 * Stand-in for Google's Play services ads SDK (com.google.android.gms.ads), which no registry
 * reachable here serves. No network: ads load at once and "show" by reporting their life to the
 * listener.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
