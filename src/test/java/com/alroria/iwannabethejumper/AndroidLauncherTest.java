package com.alroria.iwannabethejumper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.surfaceview.GLSurfaceView20;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AndroidLauncherTest {

    private static <T extends Activity> T start(Class<T> launcher) {
        T activity = Robolectric.buildActivity(launcher).create().start().resume().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void startsWithGameViewAndHiddenBanner() {
        AndroidLauncher launcher = start(AndroidLauncher.class);
        RelativeLayout layout = launcher.relativeLayout;
        assertEquals(2, layout.getChildCount());
        assertTrue(layout.getChildAt(0) instanceof GLSurfaceView20);
        assertEquals(launcher.adView, layout.getChildAt(1));
        assertEquals(View.GONE, launcher.adView.getVisibility());

        launcher.mostrarAd(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, launcher.adView.getVisibility());
        launcher.mostrarAd(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, launcher.adView.getVisibility());
    }

    @Test
    public void variantsStart() {
        assertTrue(start(AndroidLauncher2.class).relativeLayout.getChildAt(0) instanceof GLSurfaceView20);
        assertTrue(start(AndroidLauncher3.class).relativeLayout.getChildAt(0) instanceof GLSurfaceView20);
        assertTrue(start(AndroidLauncher4.class).relativeLayout.getChildAt(0) instanceof GLSurfaceView20);
        assertTrue(start(AndroidLauncher10.class).relativeLayout.getChildAt(0) instanceof GLSurfaceView20);
    }
}
