/*
 * These tests drive the title screen (Log) and the menu (Men) through taps, button presses and the
 * BACK key. They check the New confirmation, deleting the save, when Continue is shown, and menu
 * texts in several device languages. The harness sets English as the default language and clears
 * the preferences before each test.
 */
package com.alroria.iwannabethejumper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

import org.junit.Test;

import java.util.Locale;

public class MenuTest extends GameHarness {

    /**
     * Log is the screen after two frames. A tap replaces it with Men, and two more frames let the
     * menu settle.
     */
    private Men openMenu() {
        start(null);
        frames(2);
        assertTrue(game.getScreen() instanceof Log);
        tap();
        assertTrue(game.getScreen() instanceof Men);
        frames(2);
        return (Men) game.getScreen();
    }

    /**
     * A button counts as shown when neither of its coordinates is negative.
     */
    private static boolean onScreen(Men men, int button) {
        return men.mainButtons[button].getX() >= 0 && men.mainButtons[button].getY() >= 0;
    }

    @Test
    public void touchOnTitleOpensMenuAndBackReturns() {
        start(null);
        frames(2);
        Log log = (Log) game.getScreen();
        // a resize builds the title's shape renderer again, in place of the old one
        int shaders = ShaderProgram.getNumManagedShaderPrograms();
        log.resize(560, 560);
        assertEquals(shaders, ShaderProgram.getNumManagedShaderPrograms());
        tap();
        Men men = (Men) game.getScreen();
        // Leaving the title disposes the texture of its explosion animation, so its handle reads
        // 0.
        assertEquals(0, ((TextureRegion) log.BXexpAnim.getKeyFrame(0)).getTexture().getTextureObjectHandle());
        frames(2);
        assertTrue(men.menuVisible);
        // BACK held for one frame returns from the menu to the title.
        justPressed.add(Keys.BACK);
        frames(1);
        assertTrue(game.getScreen() instanceof Log);
    }

    @Test
    public void newAsksToConfirmAndCancelReturns() {
        Men men = openMenu();
        // New hides the menu and asks for confirmation. mainButtons[2] cancels and brings back the
        // same Men screen.
        press(men.mainButtons[0]);
        assertFalse(men.menuVisible);
        assertFalse(men.mainButtons[0].isVisible());
        assertEquals("Delete the saved game?", men.title.getText().toString());
        frames(2);
        press(men.mainButtons[2]);
        assertTrue(men.menuVisible);
        assertTrue(men.mainButtons[0].isVisible());
        assertTrue(game.getScreen() == men);
    }

    @Test
    public void deleteStartsLevelZero() {
        Men men = openMenu();
        press(men.mainButtons[0]);
        frames(2);
        // mainButtons[3] confirms the delete: level 0 starts with difficulty 1 and progress 0.
        press(men.mainButtons[3]);
        assertTrue(game.getScreen() instanceof Lvl);
        assertEquals(0, ((Lvl) game.getScreen()).lvlNum);
        assertEquals(1, men.assets.getDif());
        assertEquals(0, men.assets.getBan());
    }

    @Test
    public void continueHiddenWithoutSavedDifficulty() {
        Men men = openMenu();
        // With cleared preferences the difficulty reads -1 and Continue is off screen.
        assertEquals(-1, men.assets.getDif());
        assertFalse(onScreen(men, 1));
    }

    @Test
    public void continueStartsSavedLevel() {
        Men men = openMenu();
        // Saving difficulty 0 and progress 20, then going BACK and tapping, builds a new Men that
        // shows Continue. Continue starts level 2 with arc false.
        men.assets.setDif(0);
        men.assets.setBan(20);
        justPressed.add(Keys.BACK);
        frames(1);
        tap();
        men = (Men) game.getScreen();
        frames(1);
        assertTrue(onScreen(men, 1));
        press(men.mainButtons[1]);
        Lvl level = (Lvl) game.getScreen();
        assertEquals(2, level.lvlNum);
        assertFalse(level.arc);
    }

    /** Opens the menu in a language; the font built for it must draw every character of its texts. */
    private String newButtonIn(Locale language) {
        // The harness restores the previous default language after each test. Every character of
        // every text in trad must have a glyph in the font.
        Locale.setDefault(language);
        Men men = openMenu();
        for (String text : game.j.trad.values())
            for (char c : text.toCharArray())
                assertNotNull(language + " '" + c + "'", game.j.bitmapFont.getData().getGlyph(c));
        return men.mainButtons[0].getText().toString();
    }

    @Test
    public void menuTextsFollowDeviceLanguage() {
        // Spanish, Japanese and Russian get their own texts, while German gets the English "New".
        assertEquals("Nuevo", newButtonIn(new Locale("es")));
        assertEquals("新規", newButtonIn(Locale.JAPANESE));
        assertEquals("Новая", newButtonIn(new Locale("ru")));
        assertEquals("New", newButtonIn(Locale.GERMAN));
    }
}
