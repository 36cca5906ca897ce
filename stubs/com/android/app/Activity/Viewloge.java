/*
 * Stand-in for an outside library of unknown purpose that AndroidLauncher calls once in onCreate.
 * It does nothing.
 */
package com.android.app.Activity;

import android.app.Activity;

public class Viewloge {
    public static void c(Activity activity, int code) {
    }
}
