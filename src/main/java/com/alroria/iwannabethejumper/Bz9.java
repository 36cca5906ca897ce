/*
 * Moves a flyer sideways at a constant speed of 3, reversing at platforms, while its vertical
 * speed swings up and down. m() runs the bobbing, timed spawns, contact with j and collision; d()
 * draws it with the same facing, flicker and health-bar rules as Bz5; sal() refills health,
 * cancels any lift and restarts the patrol. Each landing by j from above drops sal by one and
 * drops an object from j.ast.tn above it. It also lifts the body 36 units over later frames and
 * starts 126 invulnerable frames.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class Bz9 extends Bz {
    /**
     * arriba says whether v.y is being increased; subir and subirA drive the slow lift after a
     * hit.
     */
    boolean arriba, subir;
    float subirA;
    boolean arc;
    Vector2 v;
    boolean ala;
    int candFir;
    TextureRegion texture1;
    TextureRegion texture2;
    public Bz9(boolean arc) {
        super(arc);
        // With arc it takes 9 hits, otherwise 3.
        if (arc) salMax = 9;
        else salMax = 3;
        this.arc = arc;
        set(6240,2464, 40,93);
        enElpiso = false; vivo = true; dieflip = false;
        sal = 10;
        cand = 240; inv = false; invTim = 0;
        v=new Vector2();
        texture1 = new TextureRegion(new Texture("zip.png"));
        texture2 = new TextureRegion(new Texture("zip2.png"));
    }

    @Override
    void d(SpriteBatch sb, TextureRegion dieTxt, Ast ast) {
        if (v.x > 0) miraDer = true;
        else if (v.x < 0) miraDer = false;
        if (miraDer && !texture1.isFlipX()) {
            texture1.flip(true, false);
            texture2.flip(true, false);
        } else if (!miraDer && texture1.isFlipX()) {
            texture1.flip(true, false);
            texture2.flip(true, false);
        }
        if (!dieflip) {
            if (!inv) {
            sb.draw(ast.salMaxTxt, ast.orthographicCamera.position.x - 250, ast.orthographicCamera.position.y + 200, salMax * 52, 32);
            sb.draw(ast.salTxt, ast.orthographicCamera.position.x - 250, ast.orthographicCamera.position.y + 200, sal * 52, 32);
            sb.draw(texture1, x, y, width, height);
            }
            else {
                if (invD) {
                sb.draw(texture1, x, y, width, height);
                sb.draw(ast.salMaxTxt, ast.orthographicCamera.position.x - 250, ast.orthographicCamera.position.y + 200, salMax * 52, 32);
                sb.draw(ast.salTxt, ast.orthographicCamera.position.x - 250, ast.orthographicCamera.position.y + 200, sal * 52, 32);
                }
                invD = !invD;
            }
            if (ala) {
                if (miraDer) {
                sb.draw(texture2, x - (width * 0.8f), y + (height * 0.6f), width, height);
            } else {
                sb.draw(texture2, x + (width * 0.8f), y + (height * 0.6f), width, height);
            } }
            ala = !ala;
        } else sb.draw(dieTxt, x - 1, y, width + 2, height);
    }

    @Override
    void sal(boolean arc) {
        sal = salMax;
        subir = false;
        arriba = false;
        v.y = 0;
        if (!vivo) vivo = true;
        dieflip = false;
        pos();
        // The patrol restarts at 3 toward the current facing; v.y is zeroed so the bob starts
        // level.
        if (miraDer) v.x = 3;
        else v.x = -3;
    }

    @Override
    public void m(Array<P> plats, J j) {
        for (j.i = 0; j.i < j.ast.ti.size; j.i++) {
        }
        if (vivo) {
            // v.y changes by 0.1 per frame and turns once it passes 2 or -2, so it swings between
            // about -2.1 and 2.1.
            if (v.y > 2) arriba = false;
            else if (v.y < -2) arriba = true;
            if (arriba) v.y += .1f;
            else v.y -= .1f;
            y += v.y;
            // This is the same timed paired spawn as in Bz5: arc, sal under salMax-3, and cand
            // equal to candFir.
            if (arc && cand == candFir && sal < salMax - 3) {
                j.ast.w = j.ast.wn.obtain();
                j.ast.w.setPosition(j.x, j.ast.orthographicCamera.position.y - 240);
                j.ast.wi.add(j.ast.w);
                j.ast.w = j.ast.wn.obtain();
                j.ast.w.setPosition(j.x, j.ast.orthographicCamera.position.y + 240);
                j.ast.wi.add(j.ast.w);
            }
            if (inv) {
                invTim--;
                if (invTim == 0) inv = false;
                else if (invTim > 126-16) {}
            }
            cand++;
            Gdx.app.log("bz", "v.y " + v.y);
        // After a hit, y climbs an extra 0.2 per frame until it exceeds subirA, which is about 180
        // frames for the 36-unit lift.
        if (subir) {
            if (y > subirA) subir = false;
            y += .2f;
        }
            if (overlaps(j)) {
                Gdx.app.log("T", "j.y" + j.y + " height-j.v.y-2:" + (j.v.y));
                if (j.est == J.ESTS.A) {
                    mue();
                    j.ast.assetManager.get("ata.ogg", Sound.class).play(j.ast.soni);
                    return;
                }
                // With height 93, y 100 and j.v.y -4, j.y must exceed 184 to count as a landing.
                if (j.y > y + height + j.v.y - 5) {
                    if (!inv) {
                        subir = true;
                        subirA = y + 36;
                        // The new object is flagged P and not grounded. It is centred on this body
                        // and placed 190 above the camera centre, then added to j.ast.ti.
                        j.ast.t = j.ast.tn.obtain();
                        j.ast.t.P = true;
                        j.ast.t.setPosition(x +width/2, j.ast.orthographicCamera.position.y + 190);
                        j.ast.t.enElpiso = false;
                        j.ast.ti.add(j.ast.t);
                        sal--;
                        // With arc, the second hit (9 to 8, then 7) adds one extra paired spawn.
                        if (sal == 7 && arc) {
                            j.ast.w = j.ast.wn.obtain();
                            j.ast.w.setPosition(j.x, j.ast.orthographicCamera.position.y - 240);
                            j.ast.wi.add(j.ast.w);

                            j.ast.w = j.ast.wn.obtain();
                            j.ast.w.setPosition(j.x, j.ast.orthographicCamera.position.y + 240);
                            j.ast.wi.add(j.ast.w);
                        }
                        // As in Bz5, dieflip stays false, so the body keeps its sprite and sinks
                        // by j.G per frame.
                        if (sal == 0) {
                            //kill
                            vivo = false;
                            j.aniD = 299;
                        }
                        // j is set just above the top edge so the overlap ends, and the next timed
                        // spawn comes 110–219 frames after cand restarts at 0.
                        invTim = 126;
                        j.y = y + height + 1;
                        cand = 0;
                        candFir = j.ast.random.nextInt(110) + 110;
                        inv = true;
                        j.ast.assetManager.get("ata.ogg", Sound.class).play(j.ast.soni);
                        j.pisada();
                    }
                } else {
                    if (j.vivo) {
                        j.atacado();
                    }
                }
            }
            enElpiso = false;
            if (!enElpiso) {
                j.sz2 = plats.size;
                for (int i = 0; i < j.sz2; i++) {
                    if (overlaps(plats.get(i))) {
                        // Moving down, it snaps on top of the first overlapping platform;
                        // otherwise it snaps just under it, leaving a 0.1 gap.
                        if (v.y < 0) {
                            y = plats.get(i).y + plats.get(i).height + .1f;
                            break;
                        } else {
                            y = plats.get(i).y - height - .1f;
                            break;
                        }
                    }
                }
            }
            xBColi(plats, j);
        } else {
            Gdx.app.log("pz", "" + (int) j.aniD);
            y -= j.G;
        }
    }

    public void xBColi(Array<P> plats, J j) {
        // Unlike Bz5, a wall hit also reverses the patrol: moving left it snaps right of the
        // platform and sets v.x to 3, otherwise it snaps left and sets v.x to -3.
        x += v.x;
        j.sz2 = plats.size;
        for (int i = 0; i < j.sz2; i++) {
            if (overlaps(plats.get(i))) {
                if (v.x < 0) {
                   v.x = 3;
                    x = plats.get(i).x + plats.get(i).width + .1f;
                    return;
                } else {
                    v.x = -3;
                    x = plats.get(i).x - width - .1f;
                    return;
                }
            }
        }
    }

    /**
     * Clearing vivo stops m()'s main branch, and dieflip switches d() to the death texture.
     */
    void mue () {
            vivo = false;
            dieflip = true;
    }

    @Override
    public void dispose() {
        texture1.getTexture().dispose();
        texture2.getTexture().dispose();
    }

    public void yBColi(Array<B> ladrilos) {}
}
