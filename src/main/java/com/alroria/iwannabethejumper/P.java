/*
 * A poolable rectangle that resets to position (1, 1) and size 1×1; construction applies the same
 * reset.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Pool;

public class P extends Rectangle implements Pool.Poolable {
    boolean vivo;
    public P(){reset();}

    @Override
    public void reset() {
        this.set(1,1,1,1);
    }
}
