/*
 * A 32x16 poolable platform that bobs between yOri and yOri+100 at 2 units per m call and may also
 * slide sideways. One ini starts it moving down, 5 units higher per desIndex; the other takes its
 * speeds. m carries a player landing on top and passes its speeds to player.velPlat; xBColi
 * reverses vx at a platform, with player.i2 and player.sz2 as loop counters.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

public class Pt extends Rectangle implements Pool.Poolable {
	float yOri;
	int vx,vy;

	public Pt()
	{
		setSize(32,16);
		reset();
	}
	void ini(float desX, float desY, int desIndex)
	{
		yOri=desY;
		vy=-2;
		vx=0;
		x=desX;
		y=desY;
		y+=desIndex*5;
	}

	void ini(float desX, float desY, int velXTo,int velYTo)
	{
		yOri=desY;
		vy=velYTo;
		vx=velXTo;
		x=desX;
		y=desY;
	}
 
	public void m(Array<P> arrayPlat, J player)
	{
		y+=vy;

		// The speed flips only after a bound is crossed, so y can pass it by up to one step.
		if (y<yOri){vy=2;}
		else if (y>yOri+100){vy=-2;}

		if (overlaps(player)&& player.v.y<0 && player.y>y) {player.enElpiso=true; player.y=y+height; player.velPlat.x=vx; player.velPlat.y=vy;
            if (!player.ms){player.saltHab2=true;player.saltHab=true;}
            player.v.y=-1;
        }
		if (vx!=0){
			x += vx;
			xBColi(player, arrayPlat);
		}
	}

	public void xBColi(J player,Array<P> arrayPlat){

		player.sz2=arrayPlat.size;

	    for (player.i2=0; player.i2<player.sz2;player.i2++)
	    {
	        if (overlaps(arrayPlat.get(player.i2)))
	        {
				vx*=-1;
				x+=vx;
				return;
	        }
	    }


	}

	public void yBColi(J player, Array<Rectangle> enemies)
	{

		if (overlaps(player))
			{
				if ( player.y+player.height-0.3f<y){
					Gdx.app.log("b mata j", "");
				}
			}




	}

    @Override
    public void reset() {
		vx=0;
		vy=0;
		yOri=0;

    }
}
