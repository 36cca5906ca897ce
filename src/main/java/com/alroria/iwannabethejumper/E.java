/*
 * Runs a small 14x16 poolable walker. In each m() call it falls by a share of j.G, settles contact
 * with j, lands on the first B, platform, E or EP entry under it, then steps sideways by j.Evx,
 * turning at walls. It dies through mue() on contact with j in state A, when j.pie(this) reports a
 * landing, or when it touches a B with ming set; other contact with j calls j.atacado(). d() spins
 * it while alive and draws the death texture after. reset() restores the start state for reuse.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

public class E extends Rectangle implements Pool.Poolable  {

    boolean enElpiso;
    boolean miraDer;
    boolean vivo;
    boolean dieflip;
    boolean dieAnim;
    TextureRegion txtAct;
    public E() {
        setSize(14, 16);
        reset();
    }

     /**
      * txtAct takes the region passed in and is kept flipped while facing left.
      */
     void d(SpriteBatch sb, TextureRegion dieTxt, J j) {
        txtAct = dieTxt;
        if (!miraDer && ! txtAct.isFlipX()) {
            this.txtAct.flip(true, false);
        }
        else if (miraDer && txtAct.isFlipX()) {
            this.txtAct.flip(true, false);
        }
        if (!dieflip) {
            // While alive it is drawn 18x18 around a 9,9 origin, rotated 580*j.st degrees, with
            // the sign reversed when facing right.
            sb.draw(txtAct, x - 1, y, 9, 9, 18, 18, 1, 1, 580 * (miraDer ? -j.st : j.st));
        } else sb.draw(txtAct, x - 1, y, width + 2, height);
    }
    public void m(Array<Rectangle> plats, Array<B> ladrillos, Array<E> enemies, J j, int e, Array<EP> pooledEnemies) {
        // Gravity applies every frame, alive or dead, before anything else.
        y -= j.G / 1.2f;
        if (vivo) {
            if (overlaps(j)) {
                if (j.est == J.ESTS.A) {
                    mue();
                    j.ast.assetManager.get("ata.mp3", Sound.class).play(j.ast.soni);
                    return;
                }
                if (j.pie(this)) {
                    mue();
                    j.ast.assetManager.get("ata.mp3", Sound.class).play(j.ast.soni);
                    j.pisada();
                    return;
                }
                j.atacado();
            }
            enElpiso = false;
            int size = ladrillos.size;
            // Landing sources are tried in order, each only if none before it matched: B entries
            // from index 1, then plats, then live E and EP entries.
            for (int i = 1; i < size; i++) {
                if (overlaps(ladrillos.get(i))) {
                    if (ladrillos.get(i).ming) {
                        mue();
                        j.ast.assetManager.get("ata.mp3", Sound.class).play(j.ast.soni);
                        return;
                    } else {
                        y = ladrillos.get(i).y + ladrillos.get(i).height + .1f;
                        enElpiso = true;
                        break;
                    }
                }
            }
            if (!enElpiso) {
                size = plats.size;
                for (int i = 0; i < size; i++) {
                    if (overlaps(plats.get(i))) {
                        y = plats.get(i).y + plats.get(i).height + .1f;
                        enElpiso = true;
                        break;
                    }
                }
            }
            if (!enElpiso) {
                size = enemies.size;
                for (int i = 0; i < size; i++) {
                    if (enemies.get(i).vivo) {
                        // To stand on another walker, this one's y must be more than height-5 (11)
                        // above the other's, so walkers side by side do not stack. An overlap with
                        // itself always fails this test.
                        if (overlaps(enemies.get(i)) && enemies.get(i).y + (height - 5) < y) {
                            y = enemies.get(i).y + enemies.get(i).height + .1f;
                            enElpiso = true;
                            break;
                        }
                    }
                }
            }
            if (!enElpiso) {
                size = pooledEnemies.size;
                for (int i = 0; i < size; i++) {
                    if (pooledEnemies.get(i).vivo) {
                        if (overlaps(pooledEnemies.get(i)) && pooledEnemies.get(i).y + (height - 5) < y) {
                            y = pooledEnemies.get(i).y + pooledEnemies.get(i).height + .1f;
                            enElpiso = true;
                            break;
                        }
                    }
                }
            }
            xBColi(plats, ladrillos, enemies, j, size);

        } else {
            // When dead, it rises 2 per frame while dieAnim is set and j.EdieAnim is nonzero. Once
            // that fails, dieAnim is cleared until reset and it sinks 1 per frame plus gravity.
            if (dieAnim && j.EdieAnim != 0) {
                y += 2;
            } else {
                dieAnim = false;
                y -= 1;
            }
        }
    }
    public void xBColi(Array<Rectangle> plats, Array<B> ladrillos, Array<E> enemies, J j, int e) {
        // Hitting a B undoes the step and turns around. Hitting a platform snaps it to the
        // platform's near side, chosen by the facing before the turn.
        if (miraDer) x += j.Evx;
        else x -= j.Evx;
            int size = ladrillos.size;
            for (int i = 1; i < size; i++) {
                if (overlaps(ladrillos.get(i))) {
                    if (ladrillos.get(i).ming) {
                        mue();
                        j.ast.assetManager.get("ata.mp3", Sound.class).play(j.ast.soni);
                        return;
                    } else {
                        if (miraDer) x -= j.Evx;
                        else x += j.Evx;
                        miraDer = !miraDer;
                                return;
                    }
                }
            }
            int size1 = plats.size;
            for (int i = 0; i < size1; i++) {
                if (overlaps(plats.get(i))) {
                    if (!miraDer) {
                        x = plats.get(i).x + plats.get(i).width + .1f;
                        miraDer = !miraDer;
                        return;
                    } else {
                        x = plats.get(i).x - width - .1f;
                        miraDer = !miraDer;
                        return;
                    }
                }
            }
    }
    void mue () {
            vivo = false;
            dieflip = true;
}
    public void yBColi(Array<B> ladrillos) {}
    @Override
    public void reset() {
        setPosition(0,0);
        enElpiso = false;
        miraDer = true;
        vivo = true;
        dieflip = false;
        dieAnim = true;
        txtAct = null;
    }
}
