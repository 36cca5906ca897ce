/*
 * Starts the game in a landscape activity with no ads and no AdHandler. The libGDX configuration
 * turns off the sensors and turns on immersive mode. The game view is placed in a RelativeLayout,
 * and that layout becomes the whole content view.
 */
package com.alroria.iwannabethejumper;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdRequest;

public class AndroidLauncher4 extends AndroidApplication {
    RelativeLayout relativeLayout;
    AdRequest adRequest;
    boolean frnt;
    NetworkInfo networkInfo;
    boolean rec = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        networkInfo = connectivityManager.getActiveNetworkInfo();
        frnt = true;
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        relativeLayout = new RelativeLayout(this);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // With accelerometer, gyroscope and compass off, the backend registers no sensor
        // listeners.
        config.useAccelerometer=false;
        config.useGyroscope=false;
        config.useCompass=false;
        // The backend keeps the status and navigation bars hidden.
        config.useImmersiveMode=true;
        // The game is built without a callback, so it has nowhere to send ad requests.
        View gameView = initializeForView(new IWannaBeTheJumper(), config);
        relativeLayout.addView(gameView);
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // setContentView makes the layout, which holds only the game view, the entire content.
        setContentView(relativeLayout);
    }
}
