package com.alroria.iwannabethejumper;

import com.badlogic.gdx.math.Rectangle;

public class M extends Rectangle {
    /**Whether it is still alive*/
    boolean vivo;
    /**
     * A 10x10 box with its lower-left corner at (pX, pY).
     */
    public M(int pX, int pY) {
        this.set(pX,pY,10,10);
        vivo=true;
    }
    /**On overlap with the jumper, dies and notifies the map*/
    public void m(J j, Mp l) {
        if(this.overlaps(j)) {
            vivo=false;
            // Passes the position truncated to int.
            l.C_toc((int) x, (int) y);
        }
    }
}
