/*
 * These Robolectric tests start the Android launcher activities and check what they build and how
 * they handle ads: the layout of game view and banner, the timing of interstitials and the
 * rewarded-video flow. After each call that may post work to the main thread, a test idles the
 * main looper before it checks the result. The waits between interstitials are simulated by moving
 * the looper's clock forward, so no test sleeps in real time.
 */
package com.alroria.iwannabethejumper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.surfaceview.GLSurfaceView20;
import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * ShadowAndroidGraphics replaces Android graphics classes, and instrumentedPackages lets
 * Robolectric apply shadows inside the libGDX Android backend as well.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AndroidLauncherTest {

    /**
     * Moves the activity through create, start and resume, then runs everything queued on the main
     * looper, so work posted during startup is done before the test reads any views.
     */
    private static <T extends Activity> T start(Class<T> launcher) {
        T activity = Robolectric.buildActivity(launcher).create().start().resume().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void startsWithGameViewAndHiddenBanner() {
        AndroidLauncher launcher = start(AndroidLauncher.class);
        RelativeLayout layout = launcher.relativeLayout;
        // The layout holds exactly two children: the game's GL surface first and the banner
        // second. The banner starts out GONE.
        assertEquals(2, layout.getChildCount());
        assertTrue(layout.getChildAt(0) instanceof GLSurfaceView20);
        assertEquals(launcher.adView, layout.getChildAt(1));
        assertEquals(View.GONE, launcher.adView.getVisibility());

        // Idling the looper after each mostrarAd call lets any work it posted to the main thread
        // run before the visibility is read.
        launcher.mostrarAd(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, launcher.adView.getVisibility());
        launcher.mostrarAd(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, launcher.adView.getVisibility());
    }

    @Test
    public void variantsStart() {
        // Each of the variant launchers 2, 3, 4 and 10 also puts the GL surface first in its
        // layout.
        assertTrue(start(AndroidLauncher2.class).relativeLayout.getChildAt(0) instanceof GLSurfaceView20);
        assertTrue(start(AndroidLauncher3.class).relativeLayout.getChildAt(0) instanceof GLSurfaceView20);
        assertTrue(start(AndroidLauncher4.class).relativeLayout.getChildAt(0) instanceof GLSurfaceView20);
        assertTrue(start(AndroidLauncher10.class).relativeLayout.getChildAt(0) instanceof GLSurfaceView20);
    }

    /**
     * Advances the main looper's clock by the given number of seconds and runs every delayed
     * message that falls due in that time.
     */
    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void interstitialsWaitFiftySecondsAndTheVideoOneComesSixth() {
        AndroidLauncher launcher = start(AndroidLauncher.class);
        // A call one second after startup is not shown, because the fifty-second wait has not yet
        // passed, so no close is reported.
        launcher.mostrarIns((short) 1);
        idle(1);
        assertFalse(launcher.InsCerradoAct());

        // At 51 seconds the level-2 call is shown and closes. InsCerradoAct_Fal clears the flag,
        // so each later check starts from false.
        idle(50);
        launcher.mostrarIns((short) 2);
        idle(1);
        assertTrue(launcher.InsCerradoAct());
        launcher.InsCerradoAct_Fal();
        assertFalse(launcher.InsCerradoAct());

        // Four more calls, 51 seconds apart and with levels 3 to 6, are each shown and closed.
        // That makes five shown interstitials in total.
        for (int call = 2; call <= 5; call++) {
            idle(51);
            launcher.mostrarIns((short) (call + 1));
            idle(1);
            assertTrue(launcher.InsCerradoAct());
            launcher.InsCerradoAct_Fal();
        }
        assertTrue(launcher.interstitialAdv.isLoaded());
        idle(51);
        // The sixth shown call reports no close, leaves the interstitial unloaded and resets
        // interstitialCounter to 0.
        launcher.mostrarIns((short) 7);
        idle(1);
        assertFalse(launcher.InsCerradoAct());
        assertFalse(launcher.interstitialAdv.isLoaded());
        assertEquals(0, launcher.interstitialCounter);
    }

    @Test
    public void rewardedVideoRewardsEveryTimeItIsWatched() {
        AndroidLauncher launcher = start(AndroidLauncher.class);
        // darRec is false until a video is shown. quiRec clears it again, and a second mostrarRec
        // one second later grants the reward a second time.
        assertFalse(launcher.darRec());
        launcher.mostrarRec();
        assertTrue(launcher.darRec());
        launcher.quiRec();
        assertFalse(launcher.darRec());
        idle(1);
        launcher.mostrarRec();
        assertTrue(launcher.darRec());
    }

    @Test
    public void rewardedVideoIsRequestedAgainAfterAFailedLoad() {
        // A fresh, never loaded video stands for one whose load failed.
        AndroidLauncher launcher = start(AndroidLauncher.class);
        // Puts in a new rewarded-video instance with the launcher as its listener, then reports a
        // failed load to the launcher.
        launcher.rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(launcher);
        launcher.rewardedVideoAd.setRewardedVideoAdListener(launcher);
        launcher.onRewardedVideoAdFailedToLoad(0);
        // AndroidLauncher needs up to eleven seconds after the failure before mostrarRec rewards
        // again.
        idle(11);
        launcher.mostrarRec();
        assertTrue(launcher.darRec());

        AndroidLauncher2 launcher2 = start(AndroidLauncher2.class);
        launcher2.rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(launcher2);
        launcher2.rewardedVideoAd.setRewardedVideoAdListener(launcher2);
        launcher2.onRewardedVideoAdFailedToLoad(0);
        // AndroidLauncher2 is called with no wait after the failure, and it rewards on a second
        // mostrarRec made one second after the first.
        launcher2.mostrarRec();
        idle(1);
        launcher2.mostrarRec();
        assertTrue(launcher2.darRec());
    }
}
