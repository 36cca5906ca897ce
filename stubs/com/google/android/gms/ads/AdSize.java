/*
 * Stand-in for Google's Play services ads SDK: the banner size constant the launchers use.
 */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
