/*
 * Steers a flying body toward j each frame by nudging its velocity v, moves it, and pushes it back
 * out of any platform it overlaps. m() handles movement and contact with j, and d() draws it,
 * shares the facing flag, the alternating-frame toggles and the invulnerability timer. A landing
 * from above costs one point of sal, starts 126 invulnerable frames and rerolls the delay before
 * the next paired spawn into j.ast.wi. Any other touch calls j.atacado(). sal() refills sal to
 * salMax and revives it.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class Bz5 extends Bz {
    J j;
    Sp sp = new Sp();
    /**
     * Base speed cap. The per-axis cap is velMAx - sal*0.1, so it rises as sal falls. For example,
     * with arc (velMAx 3, salMax 9) it goes from 2.1 at full health to 2.9 at one point.
     */
    float velMAx;
    boolean arc;
    Vector2 v;
    boolean ala;
    int candFir;
    TextureRegion texture1;
    TextureRegion texture2;
    public Bz5(boolean arc) {
        super(arc);
        if (arc) {
            this.salMax = 9;
            this.velMAx = 3;
        }
        else {
            this.salMax = 2;
            this.velMAx = 1;
        }
        this.arc = arc;
        set(6240,2464, 40,63);
        enElpiso = false; vivo = true; dieflip = false;
        sal = 10;
        // cand counts up from 240 while candFir is 0, so the timed spawn in m() waits for a hit to
        // set cand to 0 and candFir to 110–219.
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
            // Bars sit at a fixed offset from the camera centre: the full bar is salMax*52 wide
            // (468 for salMax 9), and the current bar, sal*52 wide, is drawn over it from the same
            // corner.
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
            if (j.veryH) {
                sp.setPosition(j.x - 8, j.y + j.height);
                sp.d(j, sb, ast.Sptxt);
            }

        } else sb.draw(dieTxt, x - 1, y, width + 2, height);
    }

    @Override
    void sal(boolean arc) {
        sal = salMax;
        if (j.veryH) {
            j.EvNew = 18;
        }
        if (!vivo) vivo = true;
        dieflip = false;
        pos();
    }

    @Override
    public void m(Array<P> plats, J j) {
        if (vivo) {
            // While this is alive, j.SpAumNum rises by 1 until it passes 0, then falls until it
            // drops below -8. It swings between 1 and -9 over 20 frames.
            if (j.SpAum) {
                j.SpAumNum++;
                if (j.SpAumNum > 0) {
                    j.SpAum = false;
                }
            } else {
                if (!j.SpAum) {
                    j.SpAumNum--;
                    if (j.SpAumNum < -8) {
                        j.SpAum = true;
                    }
                }
            }
            if (j.mi) j.v.x -= 5;
            else if (j.md) j.v.x += 5;
            y += v.y;
            // With arc and sal below salMax-3 (5 or less when salMax is 9), reaching candFir
            // places two objects from j.ast.wn at j.x, 240 below and 240 above the camera centre.
            if (arc && cand == candFir && sal < salMax - 3) {
                j.ast.w = j.ast.wn.obtain();
                j.ast.w.setPosition(j.x, j.ast.orthographicCamera.position.y - 240);
                j.ast.wi.add(j.ast.w);
                j.ast.w = j.ast.wn.obtain();
                j.ast.w.setPosition(j.x, j.ast.orthographicCamera.position.y + 240);
                j.ast.wi.add(j.ast.w);
            }
            // For the first 15 of the 126 frames (invTim 125 down to 111), j.v.y grows by 1 per
            // frame.
            if (inv) {
                invTim--;
                if (invTim == 0) inv = false;
                else if (invTim > 126 - 16) j.v.y++;
            }
            cand++;
            if (overlaps(j)) {
                Gdx.app.log("T", "j.y" + j.y + " height-j.v.y-2:" + (j.v.y));
                // The return also skips platform collision and steering for this frame.
                if (j.est == J.ESTS.A) {
                    mue();
                    j.ast.assetManager.get("ata.ogg", Sound.class).play(j.ast.soni);
                    return;
                }
                // This is a landing only if j.y is above the top edge plus j.v.y minus 5. For
                // example, y 100, height 63 and j.v.y -4 give a threshold of 154.
                if (j.y > y + height + j.v.y - 5) {
                    if (!inv) {
                        if (arc) {
                        j.ast.w = j.ast.wn.obtain();
                        j.ast.w.setPosition(j.x, j.ast.orthographicCamera.position.y - 240);
                        j.ast.wi.add(j.ast.w);

                        j.ast.w = j.ast.wn.obtain();
                        j.ast.w.setPosition(j.x, j.ast.orthographicCamera.position.y + 240);
                        j.ast.wi.add(j.ast.w);
                    }

                        sal--;
                        // dieflip stays false here, so the normal sprite is still drawn while the
                        // dead branch drops it by j.G per frame.
                        if (sal == 0) {
                            //kill
                            vivo = false;
                            j.aniD = 299;

                        }
                        // This also runs on the killing hit. Putting j just above the top edge
                        // ends the overlap, so the hit is not counted again next frame.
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
        // Steering runs alive or dead and adds 0.05 horizontally and 0.1 vertically toward j, only
        // while under the sal-based cap.
        if (j.x > x) {
            if (v.x < velMAx - sal*0.1f) v.x += .05;
        } else {
            if (v.x > -velMAx +sal*0.1f) v.x -= .05;
        }
        if (j.y > y) {
            if (v.y < velMAx - sal*0.1f) v.y += .1;
        } else {
            if (v.y > -velMAx + sal*0.1f) v.y -= .1;
        }
    }

    public void xBColi(Array<P> plats, J j) {
        // After the step, the first overlapping platform pushes it to its right side when moving
        // left and to its left side otherwise.
        x += v.x;
        j.sz2 = plats.size;
        for (int i = 0; i < j.sz2; i++) {
            if (overlaps(plats.get(i))) {
                if (v.x < 0) {
                    x = plats.get(i).x + plats.get(i).width + .1f;
                    return;
                } else {
                    x = plats.get(i).x - width - .1f;
                    return;
                }
            }
        }
    }

    void mue () {
            vivo = false;
            dieflip = true;
    }

    @Override
    public void dispose() {
        texture1.getTexture().dispose();
        texture2.getTexture().dispose();
    }
    public void yBColi(Array<B> ladrilos) {

    }
}
