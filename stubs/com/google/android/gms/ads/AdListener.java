/*
 * Stand-in for Google's Play services ads SDK: the callbacks of a banner or an interstitial.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
