/*
 * A marker drawn at a fixed spot with a pulsing size, and a test for whether a grounded block
 * overlaps it.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;

public class BB extends Rectangle {

    float res, dir;
    boolean efe;

    public BB() {
        set(100, 200, 8, 8);
        efe = true;
        res = 0.2f;
    }

    public boolean m(B walker, Array<B> walkers, Array<Rectangle> platforms, boolean tung, int sizepla) {
        // Walkers from index 1 count only when alive, grounded and overlapping; the first one
        // found returns true.
        int app = walkers.size;
        for (int i = 1; i < app; i++) {
            if (walkers.get(i).enElpiso) {
                if (walkers.get(i).vivo) {
                    if (overlaps(walkers.get(i))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    void d(SpriteBatch spriteBatch, TextureRegion texture) {
        // Each draw resets the position to (50, 160), then draws a fixed-size copy and a copy
        // enlarged by res around it.
        x = 50;
        y = 160;
        spriteBatch.draw(texture, x, y, width / 2, height / 2, width, height, 1, 1, res - 90);
        spriteBatch.draw(texture, x - res / 2, y - res / 2, (width * 2 + res) / 2, (height * 2 + res) / 2, width * 2 + res, height * 2 + res, 1, 1, dir - 90);
        // res grows 0.2 per draw until it reaches 8, then drops 2 per draw until it is 5 or less;
        // 8.1 falls to 6.1 and 4.1, then growth resumes.
        if (efe) {
            if (res < 8) {
                res += 0.2f;
            } else {
                efe = false;
            }
        } else {
            if (res > 5) {
                res -= 2f;
            } else {
                efe = true;
            }
        }
    }

}
