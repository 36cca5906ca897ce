/*
 * A poolable rectangle that reset returns to a 1x1 box at (1, 1).
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Pool;

public class Pe1 extends Rectangle implements Pool.Poolable {
    public Pe1()
    {
        reset();
    }

    @Override
    public void reset()
    {
        set(1,1,1,1);
    }
}
