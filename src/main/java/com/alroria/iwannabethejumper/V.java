/*
 * A pooled 16x16 flying enemy with two movement modes. One m bounces it off solids on each axis.
 * The other steers it toward the jumper, ignoring solids. Both hurt the jumper on overlap unless
 * the jumper's inv flag is set.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

public class V extends Rectangle implements Pool.Poolable {

    Vector2 v;
    
    boolean R;

    public V() {
        setSize(16, 16);

        v = new Vector2();

        reset();
    }

    void d(SpriteBatch sb, TextureRegion img, J jumper) {
        sb.draw(img, x-1, y, 9, 9, 18, 18, 1, 1, jumper.st*580);
    }
    
    public void m(Array<P> solid, J jumper){
        y += v.y;
        // The move and the check are done per axis, so hitting a floor reverses only the vertical
        // speed.
        for(int cel = 0; cel < solid.size; cel++){
            if(overlaps(solid.get(cel))){
                v.y *= -1;
                // Stepping by the reversed speed undoes the move. For example, with v.y 3 into a
                // floor, y rises by 3, overlaps, v.y becomes -3 and y returns.
                y += v.y;
            }
        }
        x += v.x;
        for(int cel = 0; cel < solid.size; cel++){
            if(overlaps(solid.get(cel))){
                v.x *= -1;
                x += v.x;
            }
        }
        if(overlaps(jumper) && !jumper.inv){
            jumper.atacado();
        }
    }

    public void m(J jumper) {
        if (jumper.x > x) {
            // Each axis gains VVel per call toward the jumper until its speed reaches Evx, so it
            // can pass Evx by less than one VVel step.
            if (v.x < jumper.Evx) {
                v.x += jumper.VVel;
            }
        } else {
            if (v.x > -jumper.Evx) {
                v.x -= jumper.VVel;
            }
        }

        if (jumper.y > y) {
            if (v.y < jumper.Evx) {
                v.y += jumper.VVel;
            }
        } else {
            if (v.y > -jumper.Evx) {
                v.y -= jumper.VVel;
            }
        }

        x += v.x;
        y += v.y;

        if (overlaps(jumper) && !jumper.inv) {
            jumper.atacado();
        }
    }

    void mue() {
    }

    @Override
    public void reset() {
        setPosition(0, 0);
        v.set(0, 0);
        // Pool reuse needs the position and velocity zeroed, or a reused enemy would keep its old
        // motion.
        R = true;
    }

}
