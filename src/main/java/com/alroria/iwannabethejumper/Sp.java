/*
 * A 32x32 zone that pushes an overlapping jumper sideways at speed 2 in the direction it faces. It
 * draws as two 16-wide halves from one region, with the left half mirrored, and both halves are
 * enlarged by the jumper's SpAumNum.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

public class Sp extends Rectangle {
    
    public Sp(){
        setSize(32, 32);
    }
    
    void ini(float x, float y){
        this.setPosition(x, y);
    }

    void m(J jumper) {
        if (this.overlaps(jumper)) {
            if (jumper.miraDer) {
                jumper.v.x = 2;
            }
            else
                jumper.v.x = -2;
        }
    }

    void d(J jumper, SpriteBatch sb, TextureRegion texture) {
        // Flipping before and after leaves the region as it was. Shifting by half of SpAumNum
        // keeps the enlarged halves centred on the zone.
        texture.flip(true, false);
        sb.draw(texture, -0.5f*jumper.SpAumNum+x, -0.5f*jumper.SpAumNum+y,
                16+jumper.SpAumNum,32+jumper.SpAumNum);
        texture.flip(true, false);
        sb.draw(texture, -0.5f*jumper.SpAumNum+x+16, -0.5f*jumper.SpAumNum+y,
                16+jumper.SpAumNum,32+jumper.SpAumNum);
    }
}
