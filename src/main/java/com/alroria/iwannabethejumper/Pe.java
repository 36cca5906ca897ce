/*
 * A 10x10 poolable hitbox that circles a centre point and leaves a two-step trail. Each m call
 * shifts the trail, places the box 50 units from (xI, yI + height/2) at angle angulos, turns the
 * angle by a step read from the player and tests overlap; d draws the trail fading out.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

public class Pe extends Rectangle implements Pool.Poolable {
    float angulo2, x3, y2, y3, x2;
    double angulos;
    Double rotX, rotY;
    int tiempSombra, xI, yI;

    public Pe()
    {
        setSize(10,10);
        reset();
    }

    void d(SpriteBatch batch, TextureRegion texture, J player)
    {
        batch.setColor(1,1,1,0.3f);
        // The 18x18 sprite, offset by 4, is centred on the 10x10 box.
        batch.draw(texture,x3-4,y3-4,18,18);
        batch.setColor(1,1,1,0.6f);
        batch.draw(texture,x2-4,y2-4,18,18);
        batch.setColor(1,1,1,1);
        batch.draw(texture,x-4,y-4,18,18);

    }

    public void m(J player)
    {
        tiempSombra--;
        // The counter runs 2, 1, 0, -1, so the trail moves on every third call.
        if (tiempSombra==-1) {tiempSombra=2; x3=x2; x2=x; y3=y2; y2=y;}

        rotX=(double) xI+Math.cos(Math.toRadians(angulos))*50.;
        rotY=(double) (yI+(0.5f)*height)+Math.sin(Math.toRadians(angulos))*50.;
        setPosition(rotX.floatValue(), rotY.floatValue());


        if (player.veryH){ angulos+=player.PeVel-3;}else{ angulos+=player.PeVel-1;}

        if (overlaps(player)) {player.atacado();}
    }

    public void xBColi(J jumper)
    {


    }

    public void yBColi(Array<B> enemies)
    {

    }

    @Override
    public void reset()
    {
       setPosition(0,0);
    }
}
