/*
 * A rectangle that slides sideways one unit per m call and carries or pushes what it meets. m
 * moves it, holds up the player when the player is falling onto it, and reverses on hitting an
 * active platform. xBColi pushes it back out of a platform and zeroes the player's x speed; yBColi
 * checks the player and the enemies below it.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class Pl extends Rectangle{
	float vx, vy;
	Vector2 ori;

    public Pl (Rectangle base)
    {
    	set(base);
    	vx=1;vy=0;
    	ori=new Vector2(x,y);
    }

    public void m(float delta, Array<Rectangle> platformsActive, Array<B> enemies, J player)
    {
    	x += vx;

    	// The player is put 0.8 below the top, so the two stay overlapping and this check fires
    	// again on later frames.
    	if (overlaps(player)&& player.v.y<0) {player.y=y+height-0.8f; player.enElpiso=true; player.v.y=0;
    	Gdx.app.log("ps y", "-");
    	}
    	
    	y += vy;

    	for (int i=0;i<platformsActive.size; i++)
    	{
    		if (overlaps(platformsActive.get(i)))
    		{
    			// Reversing and returning at the first hit gives one flip per call, even when
    			// several platforms overlap.
    			vx *=-1;
    			return;
    		}
    	}
    }

    public void xBColi(float delta, Array<B> enemies, J player, Array<Rectangle> platformsActive)
    {

        for (int i=0; i<platformsActive.size;i++)
        {
            if (overlaps(platformsActive.get(i)))
            {
                if (vx<0){
                    // Which side it is pushed to depends on its own x velocity, leaving a 0.3 gap.
                    x=platformsActive.get(i).x+platformsActive.get(i).width+0.3f;
                }
                else{x=platformsActive.get(i).x-width-0.3f;}

                player.v.x=0;
            }
        }


    }

    public void yBColi(float delta, Array<B> enemies, Array<EP> enemy, J player)
    {
    	if (overlaps(player))
            {
            	if ( player.y+player.height-0.3f<y){
            	Gdx.app.log("b mata j", "");
            	}
            }
    	
    	
    	 
        for (int i=0; i<enemy.size; i++)
        {//aplasta al enemigo que queda debajo, si no se apoya encima de el
            if (overlaps(enemy.get(i)))
            {
            	// Overlap is shallow when the enemy top is less than 0.3 above this box's bottom,
            	// e.g. bottom 100 and enemy top 100.2. Deeper overlaps lift this box to 0.1 above
            	// the enemy.
            	if (enemy.get(i).y+enemy.get(i).height-0.3f<y){
            		enemy.get(i).mue();
            		
            	}
            	else{
            		y=enemy.get(i).y+enemy.get(i).height+0.1f;
            	}
            
                
                
            }
        }
    	
    }


}
