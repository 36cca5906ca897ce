package com.alroria.iwannabethejumper;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.withSettings;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import org.junit.After;
import org.junit.Before;
import org.mockito.Answers;

import java.nio.IntBuffer;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Runs the game on libGDX's headless backend, on the test thread: a GL that accepts every shader,
 * a 560x560 phone screen, and an input whose touches and keys the test sets.
 */
public abstract class GameHarness {
    private static HeadlessApplication app;

    final Set<Integer> keys = new HashSet<Integer>();
    final Set<Integer> justPressed = new HashSet<Integer>();
    boolean touched;
    int touchX;
    InputProcessor inputProcessor;
    IWannaBeTheJumper game;
    private Locale locale;

    @Before
    public void boot() {
        if (app == null) {
            HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
            config.preferencesDirectory = ".iwannabethejumper-test/";
            app = new HeadlessApplication(new ApplicationAdapter() {
            }, config);
        }
        Gdx.gl = Gdx.gl20 = mock(GL20.class, invocation -> {
            String name = invocation.getMethod().getName();
            if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                int pname = invocation.getArgument(1);
                boolean ok = pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS;
                ((IntBuffer) invocation.getArgument(2)).put(0, ok ? 1 : 0);
                return null;
            }
            if (name.equals("glCreateShader") || name.equals("glCreateProgram") || name.startsWith("glGen"))
                return 1;
            return Answers.RETURNS_DEFAULTS.answer(invocation);
        });
        Gdx.graphics = mock(Graphics.class, invocation -> {
            switch (invocation.getMethod().getName()) {
                case "getWidth": case "getHeight": case "getBackBufferWidth": case "getBackBufferHeight":
                    return 560;
                case "getPpiX": case "getPpiY":
                    return 160f;
                case "getDeltaTime":
                    return 1 / 60f;
                default:
                    return Answers.RETURNS_DEFAULTS.answer(invocation);
            }
        });
        Gdx.input = mock(Input.class, withSettings().defaultAnswer(invocation -> {
            Object[] a = invocation.getArguments();
            switch (invocation.getMethod().getName()) {
                case "isTouched":
                    return touched && (a.length == 0 || (Integer) a[0] == 0);
                case "getX":
                    return touchX;
                case "isKeyPressed":
                    return keys.contains(a[0]);
                case "isKeyJustPressed":
                    return justPressed.contains(a[0]);
                case "setInputProcessor":
                    inputProcessor = (InputProcessor) a[0];
                    return null;
                case "getInputProcessor":
                    return inputProcessor;
                default:
                    return Answers.RETURNS_DEFAULTS.answer(invocation);
            }
        }));
        // A press lasts exactly as long as the test holds it.
        ClickListener.visualPressedDuration = 0;
        locale = Locale.getDefault();
        Locale.setDefault(Locale.ENGLISH);
        Gdx.app.getPreferences("hshvv826iwbtg75sb21321k1").clear();
        Gdx.app.getPreferences("hshvv826iwbtg75sb21321k1").flush();
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /** Starts the game as the launchers do. */
    void start(AdHandler adHandler) {
        game = adHandler == null ? new IWannaBeTheJumper() : new IWannaBeTheJumper(adHandler);
        game.create();
    }

    void frames(int n) {
        for (int i = 0; i < n; i++) {
            game.render();
            justPressed.clear();
        }
    }

    /** Touches the middle of a stage actor, runs one frame while it is held, then lets go. */
    void press(Actor actor) {
        Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        Stage stage = actor.getStage();
        stage.stageToScreenCoordinates(p);
        stage.touchDown((int) p.x, (int) p.y, 0, 0);
        frames(1);
        stage.touchUp((int) p.x, (int) p.y, 0, 0);
    }

    /** Saves progress, difficulty and position as a played game would, and continues from the menu. */
    Lvl continueTo(int level, int difficulty, float x, float y, AdHandler adHandler) {
        start(adHandler);
        Ast ast = game.j.ast;
        ast.setBan(level * 10);
        ast.setDif(difficulty);
        ast.preferences.putFloat("w", x);
        ast.preferences.putFloat("h", y);
        ast.preferences.flush();
        frames(1);
        tap();
        frames(1);
        press(((Men) game.getScreen()).mainButtons[1]);
        return (Lvl) game.getScreen();
    }

    /** Runs frames while the condition holds, at most max of them. */
    void framesWhile(java.util.function.BooleanSupplier condition, int max) {
        for (int i = 0; i < max && condition.getAsBoolean(); i++)
            frames(1);
    }

    /** Holds a key down until the condition is met, at most max frames. */
    void holdUntil(int key, java.util.function.BooleanSupplier done, int max) {
        keys.add(key);
        framesWhile(() -> !done.getAsBoolean(), max);
        keys.remove(key);
    }

    /** An ad handler that records the game's calls; a video grants its reward when rewarding is set. */
    static class TestAdHandler implements AdHandler {
        boolean rewarding, reward, interstitialClosed, banner;
        int interstitials, videos;

        public void mostrarAd(boolean b) { banner = b; }
        public void re() { }
        public void mostrarIns(short lvl) { interstitials++; }
        public boolean darRec() { return reward; }
        public void mostrarRec() { videos++; reward = rewarding; }
        public void quiRec() { reward = false; }
        public boolean InsCerradoAct() { return interstitialClosed; }
        public void InsCerradoAct_Fal() { interstitialClosed = false; }
    }

    /** Taps the screen outside any stage actor, as the title screen polls it. */
    void tap() {
        touched = true;
        touchX = 280;
        frames(1);
        touched = false;
    }
}
