/*
 * Starts the game in a landscape activity with no ads. The libGDX game view is built with a
 * default configuration, placed in a RelativeLayout, and that layout is added to the window.
 */
package com.alroria.iwannabethejumper;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class AndroidLauncher10 extends AndroidApplication {
    RelativeLayout relativeLayout;
    boolean frnt;
    boolean rec = false;
    CountDownTimer countDownTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        frnt = true;
        super.onCreate(savedInstanceState);
        // Landscape is requested before the game view exists, so the surface is first laid out in
        // that orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        relativeLayout = new RelativeLayout(this);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // initializeForView returns the rendering surface as a View instead of setting it as
        // content, so it has to be added to the layout here.
        View gameView = initializeForView(new IWannaBeTheJumper(), config);
        relativeLayout.addView(gameView);
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // addContentView adds the layout next to any content the window already has, sized to wrap
        // its child.
        addContentView(relativeLayout, adParams);
    }
}
