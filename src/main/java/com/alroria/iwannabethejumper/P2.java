/*
 * A poolable 32×32 rectangle with a direction: ini places it by pixel position and sets the
 * direction, and m, on overlap, hands itself and that direction to player.p22.m. reset restores U
 * at the origin and keeps the size.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Pool;

public class P2 extends Rectangle implements Pool.Poolable {
    J.P2Pos p;
    P2(){ setSize(32,32); reset(); }
    void ini (float curRow, float curCol, J.P2Pos dir){
        setPosition(curRow,curCol);
        p = dir;
    }
    void m(ShapeRenderer pen, J player){
        if(this.overlaps( player )){
            player.p22.m(pen, player, this, p);
        }
    }
    public void reset(){
        this.p = J.P2Pos.U;
        this.setPosition(0,0);
    }

}
