/*
 * These tests run whole levels through the headless harness: movement and jumping, camera steps
 * between screens, save points, deaths and respawns, boss fights and the transitions between
 * levels. They also check pause-menu settings and the disposal of textures, maps and shaders. Most
 * tests start with continueTo, which saves a level, difficulty and position and then enters the
 * game through the menu's Continue button. They then hold keys or teleport the player and step
 * frames until a condition holds. Disposed textures are recognised by a GL handle of 0, because
 * the mocked GL hands out handle 1 for every new object.
 */
package com.alroria.iwannabethejumper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.ArgumentMatchers.same;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.maps.tiled.TiledMap;

import org.junit.Test;
import org.mockito.ArgumentCaptor;

import java.util.List;

public class LevelTest extends GameHarness {

    private Lvl level() {
        return (Lvl) game.getScreen();
    }

    private OrthographicCamera camera() {
        return game.j.ast.orthographicCamera;
    }

    /** Pauses, then ends the game from the pause menu, which returns to the menu. */
    private void endGame() {
        Ast ast = game.j.ast;
        // Pauses, waits 25 frames, then presses the pause menu's men button.
        press(ast.joy.getPau());
        frames(25);
        press(ast.joy.men);
        assertTrue(game.getScreen() instanceof Men);
    }

    @Test
    public void padSetsDifficultyAndStartsLevelOne() {
        // New, then mainButtons[3] to confirm, deletes the save and starts level 0. Walking right
        // eventually loads level 1, which saves difficulty 1 and progress 10 and puts the player
        // at (80, 1120).
        start(null);
        frames(1);
        tap();
        Men men = (Men) game.getScreen();
        press(men.mainButtons[0]);
        press(men.mainButtons[3]);
        assertEquals(0, level().lvlNum);
        holdUntil(Keys.DPAD_RIGHT, () -> level().lvlNum == 1, 600);
        assertEquals(1, level().lvlNum);
        Ast ast = game.j.ast;
        assertEquals(1, ast.getDif());
        assertEquals(10, ast.getBan());
        assertEquals(80, game.j.x, 0);
        assertEquals(1120, game.j.y, 0);
    }

    @Test
    public void walkJumpAndDoubleJumpOnPlatforms() {
        // From y 1120 the player falls onto the floor at 768.1. Holding left for 60 frames stops
        // him at x 32.
        Lvl level = continueTo(1, 1, 80, 1120, null);
        J j = game.j;
        framesWhile(() -> !j.enElpiso, 200);
        assertEquals(768.1f, j.y, 0.01f);
        holdUntil(Keys.DPAD_LEFT, () -> false, 60);
        assertEquals(32, j.x, 0.5f);
        assertEquals(768.1f, j.y, 0.01f);

        // Holding up for 60 frames tracks the peak height. A single jump must rise more than 60
        // above the floor.
        keys.add(Keys.DPAD_UP);
        float top = j.y;
        for (int i = 0; i < 60; i++) {
            frames(1);
            top = Math.max(top, j.y);
        }
        keys.remove(Keys.DPAD_UP);
        framesWhile(() -> !j.enElpiso, 200);
        frames(5);
        float single = top - 768.1f;
        assertTrue(single > 60);

        // Up is held, released for two frames while he is in the air, and pressed again. The
        // second press gives a double jump that peaks more than 30 higher than the single jump.
        keys.add(Keys.DPAD_UP);
        frames(20);
        keys.remove(Keys.DPAD_UP);
        frames(2);
        keys.add(Keys.DPAD_UP);
        top = j.y;
        for (int i = 0; i < 80; i++) {
            frames(1);
            top = Math.max(top, j.y);
        }
        keys.remove(Keys.DPAD_UP);
        assertTrue(top - 768.1f > single + 30);
        assertSame(level, game.getScreen());
    }

    @Test
    public void cameraStepsScreensAndSavePointStoresPosition() {
        continueTo(1, 1, 80, 1120, null);
        J j = game.j;
        // The camera centres on a 560-pixel screen, so x 280 is half a screen width. Passing x 570
        // moves the camera to 840, which is 280 plus one screen width.
        assertEquals(280, camera().position.x, 0);
        assertEquals(1000, camera().position.y, 0);
        holdUntil(Keys.DPAD_RIGHT, () -> j.x > 570, 600);
        assertEquals(840, camera().position.x, 0);
        Ast ast = j.ast;
        // Walking past the save point stores the player's position: x near 320 and the floor
        // height 768.1.
        assertEquals(320, ast.preferences.getFloat("w"), 20);
        assertEquals(768.1f, ast.preferences.getFloat("h"), 0.01f);

        // the taken save point shrinks centred on the player
        SpriteBatch batch = mock(SpriteBatch.class);
        ast.sv.tam = 8;
        ast.sv.d(j, batch);
        ArgumentCaptor<Float> f = ArgumentCaptor.forClass(Float.class);
        // The nine floats are x, y, originX, originY, width, height, scaleX, scaleY and rotation.
        // Position plus half the size equals the player's centre, and the origin sits at half the
        // size.
        verify(batch).draw(same(ast.sv.textureRegion), f.capture(), f.capture(), f.capture(), f.capture(),
                f.capture(), f.capture(), f.capture(), f.capture(), f.capture());
        List<Float> a = f.getAllValues();
        assertEquals(j.x + j.width / 2, a.get(0) + a.get(4) / 2, 0.01f);
        assertEquals(j.y + j.height / 2, a.get(1) + a.get(5) / 2, 0.01f);
        assertEquals(a.get(4) / 2, a.get(2), 0.01f);
        assertEquals(a.get(5) / 2, a.get(3), 0.01f);
    }

    @Test
    public void levelStartsOnTheScreenHoldingThePlayer() {
        // Continuing level 2 at (200, 320) puts the camera at (280, 120), on the screen that holds
        // that position rather than on a fixed first screen.
        continueTo(2, 1, 200, 320, null);
        assertEquals(280, camera().position.x, 0);
        assertEquals(120, camera().position.y, 0);
    }

    @Test
    public void spikeAndWalkerKillAndTryAgainRespawnsAtSavePoint() {
        TestAdHandler ads = new TestAdHandler();
        continueTo(1, 1, 80, 1120, ads);
        J j = game.j;
        Ast ast = j.ast;
        // The spike kills him on the second screen (camera 840). At game over the label and the
        // contNo button appear, and exactly one interstitial is requested.
        holdUntil(Keys.DPAD_RIGHT, () -> !j.vivo, 900);
        assertFalse(j.vivo);
        assertEquals(840, camera().position.x, 0);
        framesWhile(() -> j.aniD > 0, 200);
        frames(1);
        assertTrue(ast.pantInfo.gameOverLabel.isVisible());
        assertEquals("GAME OVER", ast.pantInfo.gameOverLabel.getText().toString());
        assertTrue(ast.joy.contNo.isVisible());
        assertEquals(1, ads.interstitials);

        // contNo revives him at the stored save x, within 2.5. After 60 frames the camera is back
        // on the first screen and he stands on the floor.
        press(ast.joy.contNo);
        assertTrue(j.vivo);
        assertEquals(ast.preferences.getFloat("w"), j.x, 2.5f);
        frames(60);
        assertEquals(280, camera().position.x, 0);
        assertTrue(j.vivo);
        assertEquals(768.1f, j.y, 0.01f);

        // the walker of screen 2 kills too; this time the down key tries again
        j.setPosition(1330, 769);
        holdUntil(Keys.DPAD_RIGHT, () -> !j.vivo, 300);
        assertFalse(j.vivo);
        // This death happens on the screen centred at 1400, two screen widths right of the first.
        // Holding down for one frame after the animation revives him, and three frames later the
        // camera is back at 280.
        assertEquals(1400, camera().position.x, 0);
        framesWhile(() -> j.aniD > 0, 200);
        keys.add(Keys.DPAD_DOWN);
        frames(1);
        keys.remove(Keys.DPAD_DOWN);
        assertTrue(j.vivo);
        frames(3);
        assertEquals(280, camera().position.x, 0);
    }

    @Test
    public void levelReleasesTheMapItRebuildsAndItsRendererWhenItEnds() {
        Lvl level = continueTo(1, 1, 80, 1120, null);
        TiledMap first = level.mp.tiledMap;
        // F2 as a just-pressed key rebuilds the map. The new map's tile texture has a live handle,
        // while the old map's texture handle is 0.
        justPressed.add(Keys.F2);
        frames(1);
        assertNotSame(first, level.mp.tiledMap);
        assertEquals(0, first.getTileSets().getTileSet("tilediwb").getTile(17).getTextureRegion().getTexture().getTextureObjectHandle());
        assertTrue(level.mp.tiledMap.getTileSets().getTileSet("tilediwb").getTile(17).getTextureRegion().getTexture().getTextureObjectHandle() != 0);

        int shaders = ShaderProgram.getNumManagedShaderPrograms();
        endGame();
        // Ending the game reduces the managed shader programs by exactly one.
        assertEquals(shaders - 1, ShaderProgram.getNumManagedShaderPrograms());
    }

    @Test
    public void stompedWalkerIsFreedAndTheNextOneIsStillDrawn() {
        continueTo(1, 1, 80, 1120, null);
        J j = game.j;
        Ast ast = j.ast;
        // The player is placed next to the walkers, and three frames let them update. The second
        // walker's P flag is set.
        j.setPosition(1300, 769);
        frames(3);
        T walker = ast.ti.get(0);
        assertTrue(ast.ti.get(1).P);
        ast.batch = spy(ast.batch);
        // The player starts 8 pixels in from the walker's left edge, one pixel above its top,
        // falling at 3 per frame. The loop runs up to 10 frames.
        j.setPosition(walker.x + 8, walker.y + walker.height + 1);
        j.v.set(0, -3);
        for (int i = 0; i < 10 && ast.ti.contains(walker, true); i++) {
            // Clearing the spy every frame leaves only the calls of the frame in which the walker
            // was removed. The remaining walker's Ptxt is still drawn in that frame.
            clearInvocations(ast.batch);
            frames(1);
        }
        assertFalse(ast.ti.contains(walker, true));
        assertTrue(j.vivo);
        verify(ast.batch).draw(same(ast.Ptxt), anyFloat(), anyFloat());
    }

    @Test
    public void rightSpikeHurtsOnItsUpperSlopeOnly() {
        continueTo(1, 1, 80, 1120, null);
        J j = game.j;
        // A right-facing spike at (4800, 768) is tested directly through p22.m with inv cleared.
        // At (4831, 788) the player lives, and at (4805, 790) he dies.
        P2 spike = new P2();
        spike.ini(4800, 768, J.P2Pos.R);

        j.inv = false;
        j.setPosition(4831, 788);
        j.p22.m(null, j, spike, J.P2Pos.R);
        assertTrue(j.vivo);

        j.setPosition(4805, 790);
        j.p22.m(null, j, spike, J.P2Pos.R);
        assertFalse(j.vivo);
    }

    /**
     * Drops the player on the boss as soon as it can be hurt again, allowing for the step the boss
     * takes before it checks for him, and holds him above it meanwhile. Bz11 moves towards him and, from 5 health, sends its chaser
     * after him, so he waits at the top of its screen: over the middle, or on the side away from
     * the chaser.
     */
    private void stompUntilDead(Lvl level) {
        J j = game.j;
        Bz bz = level.bz;
        float lastY = bz.y;
        // Runs at most 3000 frames, and the player must survive every one.
        for (int i = 0; i < 3000 && bz.vivo; i++) {
            float top = bz.y + bz.height;
            if (bz.inv) {
                // While bz.inv is set, the player hovers 60 above the boss with zero velocity, so
                // he cannot land.
                float x = bz.x + bz.width / 2 - 6, y = top + 60;
                if (bz instanceof Bz11) {
                    Bz11 boss = (Bz11) bz;
                    float middle = camera().position.x;
                    // Bz11's y is camera y + 230, near the top of a 560-high screen whose centre
                    // is the camera.
                    x = !boss.mini ? middle : boss.vMini.x > middle ? middle - 150 : middle + 150;
                    y = camera().position.y + 230;
                }
                j.setPosition(x, y);
                j.v.set(0, 0);
            } else {
                // Adds the boss's last vertical step minus 2, so he starts just into its top. If
                // the boss rose 4 he sits at top + 2; if it stood still he sits at top − 2. He
                // then falls at 3 per frame.
                j.setPosition(bz.x + bz.width / 2 - 6, top + bz.y - lastY - 2);
                j.v.set(0, -3);
            }
            lastY = bz.y;
            frames(1);
            assertTrue(j.vivo);
        }
        assertFalse(bz.vivo);
    }

    /** Continues a level before its boss's screen, walks in, stomps the boss and waits for the next level. */
    private Bz beatBoss(int number, int difficulty, float x, float y) {
        Lvl level = continueTo(number, difficulty, x, y, null);
        // the boss wakes when the player walks into its screen
        holdUntil(Keys.DPAD_RIGHT, () -> level.bz.Bzact, 200);
        Bz boss = level.bz;
        stompUntilDead(level);
        // Waits up to 400 frames for the level's screen to be replaced.
        framesWhile(() -> game.getScreen() == level, 400);
        return boss;
    }

    /** The next level runs, with its progress saved and the player at its start. */
    private void assertStarted(int number, float x, float y) {
        assertEquals(number, level().lvlNum);
        // Progress is stored as the level number times ten, so level 2 saves 20.
        assertEquals(number * 10, game.j.ast.getBan());
        assertEquals(x, game.j.x, 0);
        assertEquals(y, game.j.y, 0);
    }

    @Test
    public void bossDiesAfterStompsAndNextLevelStartsWithProgressSaved() {
        // Beating level 1's Bz1 at difficulty 0 disposes its texture and starts level 2 at (160,
        // 896). That start position is also saved.
        Bz boss = beatBoss(1, 0, 6100, 768);
        assertTrue(boss instanceof Bz1);
        assertEquals(0, ((Bz1) boss).texture.getTextureObjectHandle());
        assertStarted(2, 160, 896);
        Ast ast = game.j.ast;
        assertEquals(160, ast.preferences.getFloat("w"), 0);
        assertEquals(896, ast.preferences.getFloat("h"), 0);

        // End game, then Continue, returns to that level
        Lvl second = level();
        // Continue after ending the game builds a new Lvl for level 2 instead of reusing the old
        // one.
        endGame();
        frames(1);
        press(((Men) game.getScreen()).mainButtons[1]);
        assertNotSame(second, game.getScreen());
        assertEquals(2, level().lvlNum);
    }

    @Test
    public void bossesFaceTheWayTheyMoveAndReleaseTheirTexturesWithTheLevel() {
        SpriteBatch batch = mock(SpriteBatch.class);
        Bz1 walker = (Bz1) continueTo(1, 1, 80, 1120, null).bz;
        // With miraDer false, the walker is drawn with flipX true and flipY false.
        walker.miraDer = false;
        walker.d(batch, game.j.ast.Ttxt, game.j.ast);
        verify(batch).draw(same(walker.texture), anyFloat(), anyFloat(), anyFloat(), anyFloat(),
                anyInt(), anyInt(), anyInt(), anyInt(), eq(true), eq(false));

        Bz11 hopper = (Bz11) continueTo(9, 1, 25, 640, null).bz;
        // Bz11 moving right with velocity (1, 1) flips texture1 and texture3 on X.
        hopper.velocity.set(1, 1);
        hopper.d(batch, game.j.ast.Ttxt, game.j.ast);
        assertTrue(hopper.texture1.isFlipX());
        assertTrue(hopper.texture3.isFlipX());

        for (int number = 2; number <= 3; number++) {
            // Level 2 is continued at (160, 896) and level 3 at (56, 2600). Ending the game
            // disposes the body texture of their Bz3 or Bz5 boss.
            Lvl level = continueTo(number, 1, number == 2 ? 160 : 56, number == 2 ? 896 : 2600, null);
            Bz boss = level.bz;
            frames(5);
            endGame();
            TextureRegion body = boss instanceof Bz3 ? ((Bz3) boss).texture1 : ((Bz5) boss).texture1;
            assertEquals(0, body.getTexture().getTextureObjectHandle());
        }
    }

    @Test
    public void levelFourLeadsToNine() {
        // Beating the boss of level 4 at difficulty 0 starts level 9 at (25, 640).
        beatBoss(4, 0, 4400, 64);
        assertStarted(9, 25, 640);
    }

    @Test
    public void levelNineBossInNormalLeadsToTheEnding() {
        // At difficulty 1, beating the boss of level 9 starts level 10 at (32, 704).
        assertTrue(beatBoss(9, 1, 8300, 224.1f) instanceof Bz11);
        assertStarted(10, 32, 704);
    }

    @Test
    public void eachNextLevelStartsWithThePlayerStanding() {
        // For each start and both difficulties: after 120 frames he is alive, his y stays the same
        // over 10 more frames, and he has dropped no more than 32 below his start.
        float[][] starts = {{2, 160, 896}, {3, 56, 2600}, {4, 32, 704}, {9, 25, 640}, {10, 32, 704}};
        for (float[] start : starts)
            for (int difficulty = 0; difficulty < 2; difficulty++) {
                continueTo((int) start[0], difficulty, start[1], start[2], null);
                J j = game.j;
                frames(120);
                String where = "level " + (int) start[0] + ", difficulty " + difficulty;
                assertTrue(where, j.vivo);
                float y = j.y;
                frames(10);
                assertEquals(where, y, j.y, 0);
                assertTrue(where, j.y >= start[2] - 32);
            }
    }

    @Test
    public void levelTenShowsTheEndingUntilTheGameEnds() {
        continueTo(10, 1, 32, 704, null);
        Ast ast = game.j.ast;
        BzFin fin = (BzFin) level().bz;
        frames(30);
        // The BzFin label is added to the shared stage and shows the ending text. After endGame it
        // has no stage.
        assertSame(ast.stage, fin.label.getStage());
        assertEquals("THE END - Thanks for playing!", fin.label.getText().toString());
        assertTrue(game.j.vivo);
        assertEquals(10, level().lvlNum);

        endGame();
        assertEquals(null, fin.label.getStage());
    }

    @Test
    public void pauseTogglesMusicAndSoundThatPersist() {
        TestAdHandler ads = new TestAdHandler();
        Lvl level = continueTo(1, 1, 80, 1120, ads);
        Ast ast = game.j.ast;
        frames(30);
        // While the pause buttons show, j.pause reads false and the banner is shown. The 25- and
        // 45-frame waits separate the presses.
        press(ast.joy.getPau());
        assertFalse(game.j.pause);
        assertTrue(ast.joy.mus.isVisible() && ast.joy.son.isVisible() && ast.joy.men.isVisible());
        assertTrue(ads.banner);
        frames(25);
        press(ast.joy.mus);
        // mus stores false in "mus" and son stores 0 in "son", and each button's text changes to
        // match.
        assertFalse(ast.preferences.getBoolean("mus"));
        assertEquals("Music Off", ast.joy.mus.getText().toString());
        frames(45);
        press(ast.joy.son);
        assertEquals(0, ast.preferences.getFloat("son"), 0);
        assertEquals("Sound Off", ast.joy.son.getText().toString());
        frames(45);
        // Pressing pause again sets j.pause, hides the buttons and turns off the banner, while the
        // screen stays the same Lvl.
        press(ast.joy.getPau());
        assertTrue(game.j.pause);
        assertFalse(ast.joy.mus.isVisible());
        assertFalse(ads.banner);
        assertSame(level, game.getScreen());

        // a new start reads the stored choices
        start(ads);
        // A new start reads the stored values: "mus" false and soni 0.
        assertFalse(game.j.ast.preferences.getBoolean("mus"));
        assertEquals(0, game.j.ast.soni, 0);
    }
}
