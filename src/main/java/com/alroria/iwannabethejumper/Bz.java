/*
 * Abstract base holding shared flags, counters and an origin for objects updated and drawn each
 * frame. setPos only records the origin, and pos must be called to move there. The constructor
 * ignores arc.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;

abstract public class Bz extends Rectangle {
    boolean inv, invD, miraDer, dieAnim, dieflip, enElpiso, vivo, Bzact = false;
    byte invTim;
    short cand;
    float orix, oriy;
    byte sal, salMax;

    public Bz(boolean arc) {

    }

    abstract void d(SpriteBatch spriteBatch, TextureRegion texture, Ast ast);

    abstract void sal(boolean arc);

    void pos() {
        setPosition(orix, oriy);
    }

    void setPos(int xx, int yy) {
        orix = xx;
        oriy = yy;
    }

    public abstract void m(Array<P> platforms, J player);

    public abstract void dispose();
}
