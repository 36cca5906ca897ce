/*
 * Hosts the game with AdMob interstitials and a rewarded video, and implements AdHandler for the
 * game; there is no banner. Ad objects are built in comers on the first onResume. Loading is paced
 * by countDownTimer: interstitial load, fail or close events and rewarded close or fail events
 * start it only while segirCar is false. After 10 s, carg makes one load request and clears
 * segirCar. Interstitials are rate-limited by esIns, which countDownTimerIns sets after 20 s and
 * mostrarIns clears. frnt marks the foreground span, and onPause cancels both timers.
 */
package com.alroria.iwannabethejumper;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class AndroidLauncher3 extends AndroidApplication implements AdHandler, RewardedVideoAdListener {
    RelativeLayout relativeLayout;
    /**
     * True from onResume to onPause; countDownTimer.onFinish only loads while it is set.
     */
    boolean frnt;
    /**
     * True while a loading countdown is pending, so overlapping ad events do not restart it.
     */
    boolean segirCar;
    NetworkInfo networkInfo;
    boolean rec = false;
    RewardedVideoAd rewardedVideoAd;
    byte insCamVid;
    AdRequest adRequest;
    InterstitialAd interstitialAdv, interstitialAd;
    Runnable runnableBS, runnableBN, runnableI;
    CountDownTimer countDownTimer, countDownTimerIns;
    Toast toast;
    /**
     * True once 20 s have passed since the timer was last started; mostrarIns shows an ad only
     * then.
     */
    boolean esIns;
    boolean InscerradoAct;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        InscerradoAct=false;
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        insCamVid=0;
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        networkInfo = connectivityManager.getActiveNetworkInfo();
        frnt = true;
        segirCar=false;
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        relativeLayout = new RelativeLayout(this);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // Up to three sounds can play at once. Sensors are turned off, so the backend registers no
        // listeners for them.
        config.maxSimultaneousSounds=3;
        config.resolutionStrategy.calcMeasures(1,1);
        config.useAccelerometer=false;
        config.useGyroscope=false;
        config.useCompass=false;
        // The backend keeps the system bars hidden, so no UI flags are set by hand.
        config.useImmersiveMode=true;
        // Passing this gives the game its AdHandler callback into this activity.
        View gameView = initializeForView(new IWannaBeTheJumper(this), config);
        relativeLayout.addView(gameView);
        adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();

        // The toast reports whether this device matched the test device added to the request.
        if(adRequest.isTestDevice(this))Toast.makeText(getContext(), "test si", Toast.LENGTH_SHORT).show();
        else Toast.makeText(getContext(), "test no", Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds both interstitials, the rewarded video, runnableI and both timers. Only the plain
     * interstitial starts loading here.
     */
    void comers(){
        interstitialAdv = new InterstitialAd(this);
        interstitialAdv.setAdUnitId("YOUR_INTERSTITIAL_VIDEO_AD_UNIT_ID");
        interstitialAdv.setImmersiveMode(true);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.setImmersiveMode(true);
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                InscerradoAct=true;
                // The closed ad is replaced at once unless a load is already running. If no
                // countdown is pending, carg then also tops up the rewarded video.
                if (!interstitialAd.isLoading()) {
                    interstitialAd.loadAd(adRequest);
                }
                if (!segirCar) carg();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed or successful load starts the 10 s countdown when none is pending. For
                // example, after a successful load, carg later finds the interstitial loaded and
                // requests the rewarded video instead.
                if (!segirCar) {
                    segirCar = true;
                    countDownTimer.start();
                }
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLoaded() {
                if (!segirCar) {
                    segirCar = true;
                    countDownTimer.start();
                }
                super.onAdLoaded();
            }
        });

        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        rewardedVideoAd.setImmersiveMode(true);
        runnableI = new Runnable() {
            @Override
            public void run() {
                // The count rises on every run, whether or not an ad is shown.
                insCamVid++;
                // the video interstitial is preloaded shortly before its turn comes
                if(insCamVid>4&&!interstitialAdv.isLoaded()&&!interstitialAdv.isLoading()){
                    interstitialAdv.loadAd(adRequest);
                }
                // On the sixth run the count is 6. If the video interstitial, preloaded from the
                // fifth run, is ready, it plays and the count resets. If not, a plain one plays
                // and the count keeps rising, so the video gets the next chance.
                if (insCamVid>5&&interstitialAdv.isLoaded()) {
                    Toast.makeText(getApplicationContext(), "IV", Toast.LENGTH_SHORT).show();
                    interstitialAdv.show();
                    insCamVid=0;
                }
                else{
                    if(interstitialAd.isLoaded()) {
                        interstitialAd.show();

                        if(insCamVid>20){
                        }
                    }
                }
            }
        };
        // keeps loading ads a while after an ad event
        countDownTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long l) {
                    // segirCar is set on each tick, so it stays set for the whole countdown.
                    segirCar=true;
            }

            @Override
            public void onFinish() {
                // The load is skipped when not in the foreground; onPause already cancels the
                // timer, so this only matters when the timer finishes during the pause.
                if (frnt) carg();
            }
        };
        esIns=false;
        // minimum time between two interstitials
        countDownTimerIns = new CountDownTimer(20000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                // Only this finish re-enables interstitials; ticks do nothing.
                esIns=true;
            }
        };
    }

    /**
     * Issues at most one load per call. The interstitial comes first when it is neither loaded nor
     * loading. Otherwise the rewarded video loads if it is not loaded, even while the interstitial
     * is still loading. Clearing segirCar lets the next ad event start another countdown.
     */
    private void carg() {
        if (!interstitialAd.isLoaded() && !interstitialAd.isLoading()) interstitialAd.loadAd(adRequest);
        else if (!rewardedVideoAd.isLoaded())
            rewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", adRequest);
        segirCar = false;
    }

    @Override
    public void mostrarAd(boolean mostrar) {
            if (mostrar) runOnUiThread(runnableBS);
            else runOnUiThread(runnableBN);
    }

    @Override
    public void mostrarIns(short lvlpos) {
        // For example, a call with esIns true shows an ad and restarts the 20 s timer; any call
        // within those 20 s is ignored.
        if(esIns){
            esIns=false;
            runOnUiThread(runnableI);
            countDownTimerIns.start();
        }
    }

    @Override
    public void mostrarRec() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // No reload is started here; loading the rewarded video is left to carg.
                if (rewardedVideoAd.isLoaded()) rewardedVideoAd.show();
                else
                    Toast.makeText(getContext(), "Without internet", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public boolean darRec() {
        return rec;
    }

    @Override
    public void quiRec() {
        rec = false;
    }

    @Override
    public void InsCerradoAct_Fal() {
        InscerradoAct=false;
    }

    @Override
    public boolean InsCerradoAct() {
        return InscerradoAct;
    }

    @Override
    public void re() {
        // carg runs on the UI thread, so the ad loads are started there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                carg();
            }
        });
    }

    @Override
    protected void onResume() {
        // Each resume clears a countdown that was left pending at pause, so new ad events can
        // start one.
        frnt = true;
        segirCar=false;
        // first resume: create the ads
        if (rewardedVideoAd == null) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            comers();
            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            setContentView(relativeLayout);
            // The first rewarded load. Later loads come from carg.
            rewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", adRequest);
        } else {
            // Later resumes restart the loading countdown, which ends in carg.
            countDownTimer.start();
            rewardedVideoAd.resume(this);
        }
        // esIns is still false if the pause cut the 20 s timer short, so a fresh full 20 s starts.
        // When esIns is already true, interstitials stay allowed.
        if(!esIns){
            countDownTimerIns.start();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // The timers are cancelled, so neither onFinish runs while paused; esIns keeps its value.
        frnt = false;
        rewardedVideoAd.pause(this);
        countDownTimer.cancel();
        countDownTimerIns.cancel();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        rewardedVideoAd.destroy(this);
        super.onDestroy();
    }

        @Override
        public void onRewardedVideoAdLeftApplication() {

        }

        @Override
        public void onRewardedVideoAdClosed() {
            // After a video closes, the countdown leads to carg, which reloads the rewarded video
            // once the interstitial is loaded or loading.
            if (!segirCar) {
                segirCar = true;
            countDownTimer.start();
            }

        }

        @Override
        public void onRewarded(RewardItem rewardItem) {
            rec = true;
            darRec();
            // The cancel leaves segirCar true, so later ad events start no countdown until
            // onResume clears it or re runs carg.
            countDownTimer.cancel();

        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int errorCode) {
            // A failed rewarded load is retried through carg once the countdown ends.
            if (!segirCar) {
                segirCar = true;
                countDownTimer.start();
            }
        }

        @Override
        public void onRewardedVideoAdLoaded() {
        }

        @Override
        public void onRewardedVideoAdOpened() {
        }

        @Override
        public void onRewardedVideoStarted() {
        }
}
