/*
 * Hosts the game with AdMob ads and implements AdHandler, so the game can ask for a banner,
 * interstitials and a rewarded video. onCreate builds the game view and one shared AdRequest. The
 * first onResume, while rewardedVideoAd is still null, calls comers to build the ads and runnables
 * and attaches the banner. Later resumes only resume the rewarded video. Game requests are passed
 * to runOnUiThread, so ad objects are only touched on the UI thread. The game polls two flags
 * here: rec, set when a reward is earned, and InscerradoAct, set when an interstitial closes. Each
 * flag is cleared again by its own AdHandler call.
 */
package com.alroria.iwannabethejumper;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class AndroidLauncher2  extends AndroidApplication implements AdHandler, RewardedVideoAdListener {
    RelativeLayout relativeLayout;
    AdView adView;
    NetworkInfo networkInfo;
    boolean rec=false;
    RewardedVideoAd rewardedVideoAd;
    /**
     * Counts plain interstitials closed since the video interstitial last played; runnableI
     * compares it against 5.
     */
    byte insCamVid;
    AdRequest adRequest;
    InterstitialAd interstitialAdv, interstitialAd;
    /**
     * Built once in comers, so mostrarAd and mostrarIns need comers to have run first, or they
     * would post null.
     */
    Runnable runnableBS, runnableBN, runnableI, runnableCargI;
    Toast toast;
    boolean InscerradoAct;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        insCamVid=0;
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        networkInfo = connectivityManager.getActiveNetworkInfo();
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        relativeLayout = new RelativeLayout(this);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // Passing this gives the game its AdHandler callback into this activity.
        View gameView = initializeForView(new IWannaBeTheJumper(this), config);
        relativeLayout.addView(gameView);
        // The immersive-sticky flags hide the status and navigation bars; onResume sets them again
        // whenever the activity returns.
        relativeLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // The single request is reused for every banner, interstitial and rewarded load;
        // addTestDevice makes the listed device receive test ads.
        adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        // The toast reports whether this device matched the test device: "ts s" for yes, "ts n"
        // for no.
        if(adRequest.isTestDevice(this))Toast.makeText(getContext(), "ts s", Toast.LENGTH_SHORT).show();
        else Toast.makeText(getContext(), "ts n", Toast.LENGTH_SHORT).show();
    }
    /**
     * Creates the banner (kept GONE), both interstitials and the rewarded video, plus the
     * runnables the AdHandler methods post. Only the plain interstitial starts loading here; the
     * video interstitial is first loaded by runnableI.
     */
    void comers(){
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Every finished load hides the banner again, including a load that completes
                // after mostrarAd(true) made it visible.
                adView.setVisibility(View.GONE);
            }
        });
        adView.setVisibility(View.GONE);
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
                // Tells the game an interstitial was closed; the flag stays true until
                // InsCerradoAct_Fal.
                InscerradoAct=true;
                // Only the plain interstitial has a listener here, so only its closes move the
                // counter toward the video turn.
                insCamVid++;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLoaded() {
                Toast.makeText(getContext(), "I", Toast.LENGTH_SHORT).show();
                super.onAdLoaded();
            }
        });

        // The rewarded ad instance is tied to this activity, which receives its callbacks as the
        // RewardedVideoAdListener.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        rewardedVideoAd.setImmersiveMode(true);
        runnableBN = new Runnable() {
            @Override
            public void run() {
                adView.setVisibility(View.GONE);
            }
        };
        runnableBS = new Runnable() {
            @Override
            public void run() {
                adView.setVisibility(View.VISIBLE);
            }
        };
        // First starts a load for each interstitial that is neither loaded nor loading, then shows
        // one ad that was already loaded. For example, after six closed plain interstitials
        // insCamVid is 6, so a loaded video interstitial plays and the count returns to 0.
        // Otherwise a loaded plain one plays. If neither is ready, nothing is shown on this call.
        runnableI = new Runnable() {
            @Override
            public void run() {
                if (!interstitialAdv.isLoaded() && !interstitialAdv.isLoading()) {
                    interstitialAdv.loadAd(adRequest);
                }
                if (!interstitialAd.isLoaded() && !interstitialAd.isLoading()) {
                    interstitialAd.loadAd(adRequest);
                }
                // every few closed interstitials the video interstitial is shown instead
                if(insCamVid>5&&interstitialAdv.isLoaded()){
                    interstitialAdv.show();
                    insCamVid=0;
                }
                else{
                    if(interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                }
            }
        };
        // Does the same top-up of both interstitials as the start of runnableI, but shows nothing.
        runnableCargI = new Runnable() {
            @Override
            public void run() {
                if (!interstitialAdv.isLoaded() && !interstitialAdv.isLoading()) {
                    interstitialAdv.loadAd(adRequest);
                }
                if (!interstitialAd.isLoaded() && !interstitialAd.isLoading()) {
                    interstitialAd.loadAd(adRequest);
                }
            }
        };
    }

    @Override
    public void mostrarAd(boolean mostrar) {
            // Picks the prepared runnable that makes the banner VISIBLE or GONE.
            if (mostrar) runOnUiThread(runnableBS);
            else runOnUiThread(runnableBN);
    }

    @Override
    public void mostrarIns(short lvlpos) {
            // Every call posts runnableI, so each request both tops up and tries to show an
            // interstitial.
            runOnUiThread(runnableI);
    }

    @Override
    public void mostrarRec() {
        // Shows the rewarded video if one is loaded; otherwise a toast is shown and a load is
        // requested again.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rewardedVideoAd.isLoaded()) rewardedVideoAd.show();
                else {
                    Toast.makeText(getContext(), "Without internet", Toast.LENGTH_SHORT).show();
                    rewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", adRequest);
                }
            }
        });

    }

    @Override
    public boolean darRec() {
        // rec stays true after a reward until the game calls quiRec, so repeated polls see the
        // same reward.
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
    }

    @Override
    protected void onResume() {
        // The system bars are hidden again on every resume, because the system can show them while
        // the activity is away.
        relativeLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // first resume: create the ads and attach the banner
        if (rewardedVideoAd == null) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            comers();
            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // With no layout rules, the banner sits at the top-left corner over the game view, in
            // the same layout.
            relativeLayout.addView(adView, adParams);
            // The layout now holds both the game view and the banner and becomes the whole content
            // view.
            setContentView(relativeLayout);
            // The first rewarded load. After this, loads happen when a video closes or when
            // mostrarRec finds none ready.
            rewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", adRequest);
        } else {
            rewardedVideoAd.resume(this);
            // The test-device toast is repeated on each later resume.
            if(adRequest.isTestDevice(this))Toast.makeText(getContext(), "ts s", Toast.LENGTH_SHORT).show();
            else Toast.makeText(getContext(), "ts n", Toast.LENGTH_SHORT).show();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // The rewarded ad is paused before the backend pauses the game.
        rewardedVideoAd.pause(this);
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
            // Reloading on close, whether or not a reward was earned, lets the next mostrarRec
            // find a video ready.
            rewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", adRequest);

        }

        @Override
        public void onRewarded(RewardItem rewardItem) {
            // The game picks the reward up by polling darRec.
            rec = true;
            darRec();

        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int errorCode) {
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
