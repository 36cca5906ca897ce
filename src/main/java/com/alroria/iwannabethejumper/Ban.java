/*
 * One-method callback: implementers supply showInterstitial, which takes and returns nothing.
 */
package com.alroria.iwannabethejumper;

public interface Ban {
    void showInterstitial();
}
