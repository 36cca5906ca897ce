/*
 * A rectangle with an id, a live flag that starts true and velocity fields; the constructor copies
 * rect's bounds. m, on overlap with jumper, sets vivo false and calls level.C_toc with its
 * truncated position, while xBColi and yBColi have empty bodies.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;

public class N extends Rectangle {
    boolean vivo;
    int st;
    int id;
    float vx, vy;

    public N(Rectangle rect, int id) {

        this.set(rect);
        this.id = id;
        vivo = true;

    }

    public void xBColi(float dT, Array<B> walks, J jumper, Array<Rectangle> walls) {}

    public void yBColi(float dT, Array<B> walkers, Array<EP> pooledEnemyItems, J jumper) {}

    public void m(J jumper, Mp level) {
        if (this.overlaps(jumper)) {
            vivo = false;
            level.C_toc((int) this.x, (int) this.y);
        }
    }

}
