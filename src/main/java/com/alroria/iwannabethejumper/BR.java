/*
 * A falling block that dies as soon as it lands on a platform. m applies player.G, stacks on lower
 * blocks, slides toward a multiple of 16 following player.miraDer, and kills every enemy it
 * overlaps, whatever that enemy's state, without playing a sound.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;

public class BR extends Rectangle {
    byte pes;
    boolean ming = true;
    boolean enElpiso;
    boolean vivo;

    public BR(Rectangle rect) {
        set(rect.x, rect.y, rect.width, rect.height);
        enElpiso = true;
        // x is stepped before the check, so an x already on a multiple moves a full cell: 32 runs
        // 33 up to 48, and 33.7 runs 34 up to 48. Sixteen steps always reach one, so ming always
        // ends false.
        for (int i = 0; i < 16; i++) {
            x = (int) x + 1;
            if (x % 16 == 0) {
                ming = false;
                break;
            }
        }
        vivo = true;
    }

    void d(SpriteBatch spriteBatch, TextureRegion texture) {

        spriteBatch.draw(texture, x, y, width, height);
    }

    public void m(Array<Rectangle> platforms, Array<BR> walkers, Array<EP> enemies, J player, BP blockPlacer, int pla) {
        if (vivo) {
            enElpiso = false;
            y -= player.G;

            int app = walkers.size;
            // Index 0 is skipped, and only a lower block counts, snapping this one 0.1 above it.
            for (int i = 1; i < app; i++) {
                if (overlaps(walkers.get(i)) && walkers.get(i).y < y) {
                    y = walkers.get(i).y + walkers.get(i).height + 0.1f;
                    enElpiso = true;
                    break;
                }
            }

            if (!enElpiso) {
                app = platforms.size;
                for (int i = 0; i < app; i++) {
                    if (overlaps(platforms.get(i))) {
                        // A platform hit puts the block on top and then calls mue, so it stops
                        // updating from the next call.
                        y = platforms.get(i).y + platforms.get(i).height + 0.1f;
                        enElpiso = true;
                        mue();
                        break;
                    }
                }
            }
            if (ming) {
                if (player.miraDer) {
                    // A 16-high block slides 1 unit per call, other heights 0.5.
                    if (height == 16) {
                        x += 1;
                    } else {
                        x += .5f;
                    }
                    if (x % 16 == 0) {
                        ming = false;
                    }
                } else {
                    if (height == 16) {
                        x -= 1;
                    } else {
                        x -= .5f;
                    }
                    if (x % 16 == 0) {
                        ming = false;
                    }
                }
            }
            app = enemies.size;
            for (int i = 0; i < app; i++) {
                if (overlaps(enemies.get(i))) {
                    enemies.get(i).mue();
                }
            }
        }
    }

    void mue() {
        pes = 0;
        vivo = false;
    }

    void mSensor(Array<BR> walkers) {
    }

    public void xBColi(float value, Array<BR> walkers, J player, Array<Rectangle> platforms) {
    }

    public void FBColi() {
        vivo = true;
    }

    public void yBColi(float value, Array<BR> walkers, Array<EP> pooledEnemies, J player) {
    }
}
