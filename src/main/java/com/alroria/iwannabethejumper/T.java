/*
 * A pooled ground enemy that walks along solids. While it is alive, m checks contact with the
 * jumper, applies gravity, lands it on the first overlapping solid, then moves it sideways and
 * bounces it off walls. Contact kills it if the jumper is in attack state A or lands on top.
 * Otherwise, or always when P is set, the jumper is hurt. After mue, m does nothing and d draws it
 * flattened.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

public class T extends Rectangle implements Pool.Poolable {

    boolean enElpiso, miraDer, vivo, dieflip, dieAnim;
    public boolean P;

    public T() {
        setSize(31, 31);
        reset();
    }

    public void yBColi(Array<B> walkers) {
    }

    void d(SpriteBatch sb, TextureRegion img, J jumper) {
        if (!dieflip) {
            // While alive, it spins about its centre at 580 times the jumper's st, and the
            // direction sets the sign of the spin.
            sb.draw(img, x-2, y, 15.5f, 15.5f, 31, 32, 1, 1, ((miraDer) ? -jumper.st : jumper.st)*580);
        } else {
            sb.draw(img, x-1, y, width+2, 8);
        }
    }
    
    void d(SpriteBatch sb, TextureRegion img) {
        sb.draw(img, x, y);
    }

    public void m(Array<P> solid, J jumper) {
        if (vivo) {
            if (overlaps(jumper)) {
                if (P) {
                    jumper.atacado();
                } else if (jumper.est == J.ESTS.A) {
                    mue();
                    jumper.ast.assetManager.get("ata.ogg", Sound.class).play(jumper.ast.soni);
                    return;
                } else if (jumper.y > y + height + jumper.v.y - 2 || jumper.y > y + height - 8) {
                    mue();
                    jumper.ast.assetManager.get("ata.ogg", Sound.class).play(jumper.ast.soni);
                    jumper.pisada();
                    return;
                } else {
                    jumper.atacado();
                }
            }

            enElpiso = false;

            // Gravity is applied on every call, so the grounded state is rebuilt from overlap each
            // frame.
            y -= jumper.G;

            if (!enElpiso) {
                jumper.sz2 = solid.size;
                for (int i = 0; i < jumper.sz2; i++) {
                    if (overlaps(solid.get(i))) {
                        enElpiso = true;
                        // It is placed 0.1 above the solid, so the next gravity step brings it
                        // back into overlap and it stays grounded.
                        y = solid.get(i).y + solid.get(i).height + 0.1f;
                        // It turns when its leading edge passes the end of the solid it stands on.
                        // Only the first overlapping solid is used.
                        if (miraDer && x + width > solid.get(i).x + solid.get(i).width) {
                            miraDer = !miraDer;
                            break;
                        }
                        if (!miraDer && x < solid.get(i).x) {
                            miraDer = !miraDer;
                        }
                        break;
                    }
                }
            }
            xBColi(solid, jumper);
        }
    }
    
    public void xBColi(Array<P> solid, J jumper){
        // Only grounded walkers advance, so airborne ones fall straight down.
        if (enElpiso) {
            if (miraDer) {
                x += jumper.Evx;
            } else {
                x -= jumper.Evx;
            }
        }
        jumper.sz2 = solid.size;
        for (int i = 0; i < jumper.sz2; i++) {
            if (overlaps(solid.get(i))) {
                if (!miraDer) {
                    // It is pushed out 0.1 on the side it came from and reversed. Only the first
                    // overlapping solid is handled.
                    x = solid.get(i).x + solid.get(i).width + 0.1f;
                } else {
                    x = solid.get(i).x - width - 0.1f;
                }
                miraDer = !miraDer;
                return;
            }
        }
    }

    /**
     * Clearing vivo stops all movement and contact in m, and dieflip makes d draw the flattened
     * form.
     */
    void mue() {
        vivo = false;
        dieflip = true;
    }

    /**
     * Pool reuse relies on this to restore a live, right-facing, harmless-on-top state. The
     * constructor also calls it, so new and reused objects match.
     */
    @Override
    public void reset() {
        setPosition(0, 0);
        enElpiso = false;
        miraDer = true;
        vivo = true;
        dieflip = false;
        dieAnim = true;
        P = false;
    }

}
