/*
 * m reshapes and moves this rectangle around a given block and reports whether either of two
 * probed areas is occupied.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;

public class BP extends Rectangle {


    public BP(float w, int h) {
        set(100f, 100f, w, h);
    }

    public boolean m(B walker, Array<B> walkers, Array<Rectangle> platforms, boolean tung, Rectangle esco) {
        width = 15.90f;
        height = walker.height;
        // First probe: a 15.9-wide strip beside the block, right of it when tung is true,
        // otherwise ending at its left edge; walkers from index 1, esco and platforms all count.
        if (tung) {
            setPosition(walker.x + walker.width + 0.1f, walker.y);
        } else {
            setPosition(walker.x - 15.90f, walker.y);
        }
        for (int i = 1; i < walkers.size; i++) {
            if (overlaps(walkers.get(i))) {
                return true;
            }
        }
        if (overlaps(esco)) {
            return true;
        }
        for (int i = 0; i < platforms.size; i++) {
            if (overlaps(platforms.get(i))) {
                return true;
            }
        }
        // Second probe: a 16-high strip directly above the block, tested against walkers and esco
        // only.
        setPosition(walker.x, walker.y + walker.height);
        width = walker.width;
        height = 16;
        for (int i = 1; i < walkers.size; i++) {
            if (overlaps(walkers.get(i))) {
                return true;
            }
        }
        if (overlaps(esco)) {
            return true;
        }
        return false;
    }
}
