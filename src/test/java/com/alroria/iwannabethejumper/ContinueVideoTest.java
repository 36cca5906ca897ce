/*
 * These tests play level 1 until a spike kills the player, then answer the death prompt by
 * watching a video and check the outcome at each difficulty. At difficulty 1 the player revives
 * where he died. At difficulty 0 the video skips ahead to level 2.
 */
package com.alroria.iwannabethejumper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;

import org.junit.Test;

public class ContinueVideoTest extends GameHarness {

    /** Walks into level 1's first spike and waits for the death prompt. */
    private TestAdHandler dieInLevelOne(int difficulty) {
        // rewarding makes each mostrarRec grant the reward. The saved position (80, 1120) is level
        // 1's start.
        TestAdHandler ads = new TestAdHandler();
        ads.rewarding = true;
        continueTo(1, difficulty, 80, 1120, ads);
        holdUntil(Keys.DPAD_RIGHT, () -> !game.j.vivo, 900);
        assertFalse(game.j.vivo);
        // The prompt buttons show one frame after the death animation counter aniD reaches 0.
        framesWhile(() -> game.j.aniD > 0, 200);
        frames(1);
        Joy joy = game.j.ast.joy;
        assertTrue(joy.contNo.isVisible());
        assertTrue(joy.contSi.isVisible());
        press(joy.contSi);
        assertEquals(1, ads.videos);
        return ads;
    }

    @Test
    public void arcadeVideoRevivesInPlace() {
        TestAdHandler ads = dieInLevelOne(1);
        J j = game.j;
        framesWhile(() -> !j.vivo, 30);
        assertTrue(j.vivo);
        // on the screen where the spike killed him, not at the save point on the screen before
        assertTrue(j.x > 560);
        assertEquals(840, j.ast.orthographicCamera.position.x, 0);
        // reward is false again, so the game called quiRec after using the reward.
        assertFalse(ads.reward);
        // Walking left for 40 frames and then standing still for 40 more keeps him alive and in
        // level 1.
        keys.add(Keys.DPAD_LEFT);
        frames(40);
        keys.remove(Keys.DPAD_LEFT);
        frames(40);
        assertTrue(j.vivo);
        assertEquals(1, ((Lvl) game.getScreen()).lvlNum);
    }

    @Test
    public void easyVideoPassesTheLevel() {
        dieInLevelOne(0);
        framesWhile(() -> ((Lvl) game.getScreen()).lvlNum == 1, 30);
        Lvl next = (Lvl) game.getScreen();
        assertEquals(2, next.lvlNum);
        Ast ast = game.j.ast;
        // Progress is saved as 20, the level number times ten, with the player at level 2's start.
        assertEquals(20, ast.getBan());
        assertEquals(160, game.j.x, 0);
        assertEquals(896, game.j.y, 0);
        assertTrue(game.j.vivo);
    }
}
