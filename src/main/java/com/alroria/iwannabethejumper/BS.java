/*
 * A sensor strip widened to whole 16-unit cells that kills the blocks on it once their load
 * reaches a threshold.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;

public class BS extends Rectangle {
    int CONMAX;
    int id;
    int con;
    int yOri;

    public BS(Rectangle rectangle) {
        set((int) rectangle.x + 2, rectangle.y, (int) rectangle.width, rectangle.height);
        // Example: x 33.5 and width 30 start as 35 and 30; the left edge walks to 32 with width
        // 33, then width grows to 48, giving CONMAX 3.
        for (int i = 0; i < 16; i++) {
            x -= 1f;
            width += 1f;
            if (x % 16 == 0) {
                break;
            }
        }
        for (int i = 0; i < 16; i++) {
            width += 1f;
            if (width % 16 == 0) {
                break;
            }
        }
        CONMAX = (int) (width / 16);
        yOri = (int) y + (int) height;
    }

    public boolean m(Array<B> walkers, J player) {
        // con sums the truncated heights of live, grounded walkers from index 1; at the threshold
        // every overlapping walker is killed, grounded or not.
        con = 0;
        for (int i = 1; i < walkers.size; i++) {
            if (walkers.get(i).vivo) {
                if (walkers.get(i).enElpiso) {
                    if (overlaps(walkers.get(i))) {
                        con += walkers.get(i).height;
                    }
                }
            }
        }
        if (con >= CONMAX) {
            for (int i = 1; i < walkers.size; i++) {
                if (overlaps(walkers.get(i))) {
                    walkers.get(i).mue();
                }
            }
            return true;
        }
        return false;
    }
}
