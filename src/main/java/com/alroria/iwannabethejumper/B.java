/*
 * A falling block that snaps onto whatever lies under it and either kills or stands on enemies.
 * Each m call applies gravity, then resolves landing against other blocks, platforms, live enemies
 * and the wall in that order, so a later surface can override the height an earlier one set.
 * Pool.Poolable is implemented, but reset changes nothing; vivo comes back only through FBColi.
 * Each loop keeps its bound in player.sz, a field on the player used as a shared scratch counter.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

public class B extends Rectangle implements Pool.Poolable {
    byte pes;
    /**
     * True while the block still slides toward an x that is a multiple of 16; m moves it and
     * clears the flag once aligned.
     */
    boolean ming = true;
    boolean enElpiso;
    boolean vivo;

    public B(Rectangle rect) {
        set(rect.x, rect.y, rect.width, rect.height);
        enElpiso = false;
        // Steps x by 1, truncated, until it reaches a multiple of 16: 33.7 becomes 34, 35, and so
        // on up to 48, while 32 stays. Seventeen checks always reach one, so ming is always false
        // after this loop.
        for (int i = 0; i <= 16; i++) {
            if (x % 16 == 0) {
                ming = false;
                break;
            }
            x = (int) x + 1;
        }
        vivo = true;
    }

    void d(SpriteBatch spriteBatch, TextureRegion texture) {

        spriteBatch.draw(texture, x, y, width, height);
    }

    public void m(Array<Rectangle> platforms, Array<B> walkers, Array<E> enemies, J player, BP blockPlacer, Array<EP> pooledEnemies, Rectangle wall) {
        if (vivo) {
            enElpiso = false;
            // Fall speed is the player's G scaled by 1.2, so a G of 5 drops the block 6 units per
            // call.
            y -= player.G * 1.2f;

            player.sz = walkers.size;
            // Index 0 is skipped, and only a block lower than this one counts, so a block resting
            // above never lifts it; the first hit snaps it 0.1 above that block.
            for (int i = 1; i < player.sz; ++i) {
                if (overlaps(walkers.get(i)) && walkers.get(i).y < y) {
                    y = walkers.get(i).y + walkers.get(i).height + 0.1f;
                    enElpiso = true;
                    break;
                }
            }

            if (!enElpiso) {
                player.sz = platforms.size;
                for (int i = 0; i < player.sz; ++i) {
                    if (overlaps(platforms.get(i))) {
                        y = platforms.get(i).y + platforms.get(i).height + 0.1f;
                        enElpiso = true;
                        break;
                    }
                }
            }

            // While sliding, a 16-high block moves 1 unit per call and any other height 0.5,
            // toward the side given by player.Bder, and it kills each live enemy it touches with a
            // sound at the player's volume.
            if (ming) {
                if (player.Bder) {
                    if (height == 16) {
                        x += 1f;
                    } else {
                        x += 0.5f;
                    }
                    if (x % 16 == 0) {
                        ming = false;
                    }
                } else {
                    if (height == 16) {
                        x -= 1f;
                    } else {
                        x -= 0.5f;
                    }
                    if (x % 16 == 0) {
                        ming = false;
                    }
                }

                player.sz = enemies.size;
                for (int i = 0; i < player.sz; ++i) {
                    if (enemies.get(i).vivo && overlaps(enemies.get(i))) {
                        enemies.get(i).mue();
                        player.ast.assetManager.get("ata.mp3", Sound.class).play(player.ast.soni);
                    }
                }
            } else {
                // Once aligned, live enemies act as ground instead of being hit.
                player.sz = enemies.size;
                for (int i = 0; i < player.sz; ++i) {
                    if (enemies.get(i).vivo && overlaps(enemies.get(i))) {
                        y = enemies.get(i).y + enemies.get(i).height + 0.1f;
                        enElpiso = true;
                    }
                }
            }
            if (overlaps(wall)) {
                y = wall.y + wall.height + 0.1f;
                enElpiso = true;
            }
            // At most one live pooled enemy is killed per call, whether or not the block is
            // sliding.
            player.sz = pooledEnemies.size;
            for (int i = 0; i < player.sz; ++i) {
                if (pooledEnemies.get(i).vivo && overlaps(pooledEnemies.get(i))) {
                    pooledEnemies.get(i).mue();
                    player.ast.assetManager.get("ata.mp3", Sound.class).play(player.ast.soni);
                    break;
                }
            }
        }
    }

    void mue() {
        vivo = false;
    }

    @Override
    public void reset() {

    }

    void mSensor(Array<B> walkers) {
    }

    public void xBColi(float value, Array<B> walkers, J player, Array<Rectangle> platforms) {
    }

    public void FBColi() {
        vivo = true;
    }

    public void yBColi(float value, Array<B> walkers, Array<EP> pooledEnemies, J player) {
    }
}
