package com.alroria.iwannabethejumper;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

/**
 * Pickup that disappears on first touch, then plays a 32-frame shrink and spin centred on the
 * jumper.
 */
public class Sv extends Rectangle {
    
    byte tam;
    boolean viv;
    
    TextureRegion textureRegion;
    
    public Sv(){
        setSize(32, 26);
    }
    
    void TextureRe(Texture texture){
        textureRegion = new TextureRegion(texture, 120, 33, 28, 31);
    }
    
    void ini(float x, float y){
        viv = true;
        setPosition(x, y);
        tam = 0;
    }

    void m(J jumper) {
        // viv guards the pickup so jumper.sv() runs only once per ini.
        if (viv && this.overlaps(jumper)) {
            viv = false;
            jumper.sv();
        }
    }

    void d(J jumper, SpriteBatch sb) {
        // tam counts 0 to 31. The drawn size is 32 - tam with origin at its centre, e.g. tam 8
        // draws 24x24 offset 4 right and up, so it stays centred on the jumper.
        if (tam<32 && !viv) {
            float valor = (jumper.x+(jumper.width/2))-16;// centro - ancho/2
                    valor += tam/2f;
            sb.draw(textureRegion, valor, jumper.y+(jumper.height*0.5f)-16+tam/2f, (32-tam)/2f, (32-tam)/2f, 32-tam, 32-tam, 1, 1, jumper.st*500);
            tam++;
        } else if (viv) {
            sb.draw(textureRegion, x, y, 32, 32);
        }
    }
}
