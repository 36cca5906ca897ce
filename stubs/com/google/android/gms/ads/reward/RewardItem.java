/*
 * Stand-in for Google's Play services ads SDK: the reward handed to onRewarded.
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
