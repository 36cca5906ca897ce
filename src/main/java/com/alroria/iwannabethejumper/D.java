/*
 * A 16 by 16 rectangle at the given point, alive when built; m() does nothing.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.math.Rectangle;

public class D extends Rectangle {
    boolean vivo;

    public D(int x, int y) {
        set(x, y, 16, 16);
        vivo = true;
    }

    public void m (J p, Mp lvl) {
    }
}
