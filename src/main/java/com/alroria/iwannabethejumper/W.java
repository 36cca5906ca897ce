/*
 * A pooled 20x20 crusher that waits until the jumper is horizontally under or over it. It then
 * launches toward the jumper at EvNew and keeps that speed until reset. Any overlap hurts the
 * jumper.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Pool;

public class W extends Rectangle implements Pool.Poolable{
    
    /**
     * v is an int, so the fractional adjustments below are truncated. For example, EvNew 5 with
     * veryH gives 5 - 2.8 = 2.2, stored as 2.
     */
    int v;
    
    public W(){
        setSize(20, 20);
        reset();
    }
    
    void ini(float x, float y){
        setPosition(x, y);
    }
    
    void d(SpriteBatch sb, TextureRegion img){
        sb.draw(img, x-1, y-1, width+2, height+2);
    }
    
    public void m(J jumper){
        y += v;
        // The test runs only while v is 0, so once the crusher launches its direction is fixed.
        if(v == 0 && jumper.x+jumper.width>x && jumper.x < x+width) {
            if(jumper.y > y) {
                v = jumper.EvNew;
                if (jumper.veryH) {
                    v -= 2.8f;
                }
            }
            else {
                v = -jumper.EvNew;
                if (jumper.veryH) {
                    v += 2.8f;
                }
            }
        }
        if(this.overlaps(jumper)){
            jumper.atacado();
        }
    }

    @Override
    public void reset() {
        setPosition(0, 0);
        v = 0;
    }
}
