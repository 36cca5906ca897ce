/*
 * Drives the player character of a 2D platformer, using the Rectangle it extends as its own
 * hitbox. Each frame m() polls input through crtl(), applies gravity and horizontal acceleration
 * to v, then resolves vertical and then horizontal overlap against the platform list. d() then
 * picks a key frame from est and draws it, along with the puff from hum(). atacado() switches the
 * player to the dead state, in which crtl() plays a hop instead of reading input, and revivir() or
 * ini() restore control. ini() also reloads the position that sv() wrote to ast.preferences.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;

/**
 * Because the class is the hitbox, x, y, width and height are also what overlaps(), piColFac() and
 * pie() compare, and d() draws around them.
 */
public class J extends Rectangle {

    int EvNew;
    /**
     * Fall speed cap: m() clamps v.y to -15 while rising speed is clamped to 7.
     */
    final float vMAX = 15F;
    boolean vivo, miraDer, SpAum, rev, revB;
    float SpAumNum;
    Animation<TextureRegion> animQ, animCor, animK, animF, animS,animAct;

    /**
     * Anim counts down between key frame picks in d(). Since AnimDescs is forced to 4 there, a new
     * frame is chosen on every fifth call: 4, 3, 2, 1, 0, then a pick.
     */
    float Anim = 0, AnimDescs = 9;
    BitmapFont bitmapFont;
    TextureRegion ll;

    final int PesoB = 8;
    int EdieAnim, PesoBAct = 5;
    boolean BTkng, enElpiso, fn, inv, invEfe, Bder;
    String rankSi, rankNo, rankMsn;
    int sz, lvlNum, i, i2, invDur;
    /**
     * saltHab allows the ground jump and saltHab2 the single air jump. yColi() sets both on
     * landing.
     */
    boolean saltHab = false, saltHab2 = false;
    /**
     * saltTiem is the remaining frames of held-jump boost. crtl() decrements it every frame, so it
     * goes negative once the boost ends, and the air jump requires that.
     */
    float BhumTie, saltTiem, PeVel, VVel;
    float saltVel = 0.28f;
    ESTS est;
    Sound salt1, salt2;
    P22 p22;
    boolean pause;
    byte salud;
    Ast ast;
    Array<Bl> bls;
    Sprite humTx;
    /**
     * humPos is where the puff appears; it is set to the player's position at each air jump.
     */
    Vector2 humPos, BhumPos, imp, imp2;
    TextureRegion txtAct;
    ArrayMap<String, String> trad;
    Label labelbitmapFont;
    /**
     * hum() draws the puff only while humTie < 4, adding 0.1 per call, so it lasts 40 calls. st is
     * the animation clock that d() advances by 1/60 per call.
     */
    float humTie, st;
    /**
     * aniD counts the frames of the death hop in crtl(); at 50 the horizontal acceleration
     * reverses sign.
     */
    short aniD = 51;
    /**
     * velPlat is extra movement added once to the step in yColi() and xColi(); each method resets
     * its component to zero afterwards.
     */
    Vector2 v, a, velPlat;
    float aceUnd, yAnt, xAnt;
    float G = 2f, Evx = 1.5f, SALTTIEMPMAX, wP;
    int sz2;
    /**
     * veryH picks the inertia mode in m(). mi, md, ms and mp hold this frame's left, right, jump
     * and down input, and msAnt holds last frame's ms so a fresh press can be detected.
     */
    boolean veryH = true, mi, md, ms, msAnt, mp, mpHab;
        /**
         * d() maps C, S, A, Q and F to animations. E lets crtl() start a ground jump without
         * enElpiso.
         */
        enum ESTS {
            C, Q, S, A, K, E, F
        }
    enum P2Pos {
        U, D, L, R
    }

    /**
     * The starting hitbox is 12x24 at (50, 2880), the result of 32 * 90. ini() may then replace
     * that position with the one saved in preferences.
     */
    public J(Ast ast, int lvlNum) {
        if (veryH) {
            aceUnd = 8f;
        } else aceUnd = 2f;

        salt1 = Gdx.audio.newSound(Gdx.files.internal("salto3.ogg"));
        salt2 = Gdx.audio.newSound(Gdx.files.internal("salto2.ogg"));
        p22 = new P22();

        bls = new Array<Bl>();
        for (i = 0; i < 8; i++) {
            bls.add(new Bl());
        }
        Gdx.app.log("bls.size", "" + bls.size);
        // The puff sprite is the 4x4 region at (15, 2) of ast.txtAs3.
        humTx = new Sprite(ast.txtAs3, 15, 2, 4, 4);
        humTie = 0;
        humPos = new Vector2();
        BhumPos = new Vector2();
        imp = new Vector2();
        imp2 = new Vector2();
        labelbitmapFont = new Label("SUPER VIVAR\t", new Label.LabelStyle(ast.let, Color.WHITE));
        this.lvlNum = lvlNum;
        pause = true;
        this.ast = ast;
        set(50, 32 * 90, 12, 24);
        v = new Vector2();
        a = new Vector2();
        yAnt = y;
        xAnt = x;
        velPlat = new Vector2(0, 0);
        txt(ast);
        txtAct = new TextureRegion();
        // wP is the width of one touch zone: a sixth of the screen, or a twelfth when ast.tb.
        // getWidth() / 6 is integer division, so 1000 px gives 166.
        if (!ast.tb) {
            wP = Gdx.graphics.getWidth() / 6;
        } else {
            wP = Gdx.graphics.getWidth() / 12;
        }
        // ini() reads v, a and ast, so they must exist before this call.
        ini();
        // These are set after ini(), which reads neither. saltVel is the per-frame rise of the
        // death hop, and SALTTIEMPMAX is the 15 frames of held-jump boost.
        saltVel = 0.9f;
        SALTTIEMPMAX = 15;
        v = new Vector2();
        a = new Vector2();
    }

    /**
     * Slices ast.txtAs into strips of 24x21 frames in rows at y 0, 21 and 42. The action frames
     * are 55x69 at y 116, and the skid frames are 22 wide at y 38.
     */
    private void txt(Ast ast) {
        final int BASE_FRAME_WIDTH = 24;
        final int BASE_FRAME_HEIGHT = 21;

        // Animación de reposo (Q)
        TextureRegion[] runFrames = new TextureRegion[4];
        for (int i = 0; i < runFrames.length; i++) {
            // Frame i starts at x = i * 24, so the four idle frames span x 0 to 96.
            runFrames[i] = new TextureRegion(ast.txtAs, i * BASE_FRAME_WIDTH, 0, BASE_FRAME_WIDTH, BASE_FRAME_HEIGHT);
        }
        animQ = new Animation<>(0.06f, runFrames);

        // Animación "correr" (cor)
        TextureRegion[] runCorFrames = new TextureRegion[5];
        for (int i = 0; i < runCorFrames.length; i++) {
            runCorFrames[i] = new TextureRegion(ast.txtAs, i * BASE_FRAME_WIDTH, 21, BASE_FRAME_WIDTH, BASE_FRAME_HEIGHT);
        }
        animCor = new Animation<>(0.01f, runCorFrames);

        //Animación de acción
        TextureRegion[] actionFrames = {
            new TextureRegion(ast.txtAs,  0, 116, 55, 69),
            new TextureRegion(ast.txtAs, 55, 116, 55, 69),
            new TextureRegion(ast.txtAs,110, 116, 55, 69),
        };
        animAct = new Animation<>(0.05f, actionFrames);

        // Animación de subida del salto (S)
        TextureRegion[] staticFrames = new TextureRegion[2];
        for (int i = 0; i < staticFrames.length; i++) {
            staticFrames[i] = new TextureRegion(ast.txtAs, i * BASE_FRAME_WIDTH, 42, BASE_FRAME_WIDTH, BASE_FRAME_HEIGHT);
        }
        animS = new Animation<>(0.09f, staticFrames);

        // Animación de caída y muerte (K)
        TextureRegion[] jumpFrames = new TextureRegion[2];
        for (int i = 0; i < jumpFrames.length; i++) {
            // These frames start at x 48, right after the two rising frames at x 0 and 24 in the
            // same row.
            jumpFrames[i] = new TextureRegion(ast.txtAs, 48 + i * BASE_FRAME_WIDTH, 42, BASE_FRAME_WIDTH, BASE_FRAME_HEIGHT);
        }
        animK = new Animation<>(0.09f, jumpFrames);

        // Ajustes adicionales para las animaciones
        animCor.setFrameDuration(0.0555f);
        animQ.setFrameDuration(0.1f);

        // Animación "frenar" (F)
        final int F_WIDTH = 22;
        TextureRegion[] skidFrames = new TextureRegion[2];
        for (int i = 0; i < skidFrames.length; i++) {
            // The two skid frames start at x 148 and x 170.
            skidFrames[i] = new TextureRegion(ast.txtAs, 148 + i * F_WIDTH, 38, F_WIDTH, BASE_FRAME_HEIGHT);
        }
        animF = new Animation<>(0.09f, skidFrames);
    }

    /**
     * Draws on every call, but only changes the key frame when the Anim countdown reaches zero.
     */
    void d(SpriteBatch b) {
        // Paso fijo de 60 fps
        st += 1 / 60f;
        AnimDescs = 4f;

        if (Anim > 0f) {
            Anim -= 1f;
        } else {
            Anim = AnimDescs;

            if (!vivo) {
                txtAct = animK.getKeyFrame(0, true); // Estado de muerte
            } else {
                switch (est) {
                    case C:
                        // The frame time is st shifted by the absolute speed, so a change in v.x
                        // jumps the cycle to a different frame.
                        txtAct = animCor.getKeyFrame(st + (v.x < 0 ? v.x * -1f : v.x), true);
                        break;
                    case S:
                        // Airborne frames come from animS while rising and from animK while
                        // falling.
                        txtAct = (v.y > 0) ? animS.getKeyFrame(st, true) : animK.getKeyFrame(st, true);
                        break;
                    case A:
                        txtAct = animAct.getKeyFrame(st, true);
                        break;
                    case Q:
                        txtAct = animQ.getKeyFrame(st, true);
                        break;
                    case F:
                        txtAct = animF.getKeyFrame(st + (v.x < 0 ? v.x * -1f : v.x), true);
                        break;
                }
            }

            // Ajustar la dirección del sprite
            if (miraDer && txtAct.isFlipX()) {
                txtAct.flip(true, false);
            } else if (!miraDer && !txtAct.isFlipX()) {
                txtAct.flip(true, false);
            }
        }

        // Parpadeo cuando está invulnerable
        if (!inv) {
            // Drawn 4 px wider on each side than the hitbox, so a 12-wide box shows a 20-wide
            // image.
            b.draw(txtAct, x - 4, y, width + 8, height);
        } else {
            if (invEfe) {
                b.draw(txtAct, x - 4, y, width + 8, height);
            }
            // While inv holds, only every other call draws, which makes the sprite blink.
            invEfe = !invEfe;
        }

        hum(b);
    }

    /**
     * Draws three copies of the puff at humPos: left, centre and right. They spread sideways and
     * rise by humTie while the alpha fades from 1 toward 0 as humTie approaches 4.
     */
    void hum(SpriteBatch b) {
        if (humTie < 4) {
            humTx.setPosition(humPos.x - width * 0.5f - humTie, humPos.y + humTie);
            // Rotation accumulates on the shared sprite, so it turns 3 degrees per call.
            humTx.rotate(1f);
            humTx.draw(b, 1f - humTie * 0.25f);

            humTx.setPosition(humPos.x, humPos.y + humTie);
            humTx.rotate(1f);
            humTx.draw(b, 1f - humTie * 0.25f);

            humTx.setPosition(humPos.x + width * 0.5f + humTie, humPos.y + humTie);
            humTx.rotate(1f);
            humTx.draw(b, 1f - humTie * 0.25f);

            humTie += 0.1f;
        }
    }

    /**
     * The per-frame order is: death counter, fall check, input, gravity, horizontal speed, then
     * collisions.
     */
    public void m(Array<P> plats, Array<Pe> ess, boolean usarRect) {

        // Manejo de la animación de muerte
        if (EdieAnim == 0) {
            EdieAnim = 20;
        }
        EdieAnim--;
        // Muere si cae demasiado
        if (y < -94) {
            atacado();
            if (salud > 0) {
                xAnt = x;
                yAnt = y;
            }
        }
        // Entrada del jugador
        crtl();
        // Gravedad
        a.y = -0.41f;
        v.y += a.y;
        if (v.y > 7.0f) {
            v.y = 7.0f;
        }
        if (v.y < -vMAX) {
            v.y = -vMAX;
        }
        if (!veryH) {
            // Movimiento horizontal directo, sin inercia
            v.x = a.x;
            if (enElpiso && a.x == 0) {
                est = ESTS.Q;
            }
        } else {
            // Movimiento horizontal con desaceleración
            v.x += a.x;
            // With aceUnd at 8, one frame of input already reaches the 2.1 cap.
            if (v.x > 2.1f) v.x = 2.1f;
            if (v.x < -2.1f) v.x = -2.1f;
            if (enElpiso && a.x == 0) {
                // Desaceleración gradual
                if ((int) v.x == 0) {
                    est = ESTS.Q;
                    v.x = 0;
                } else if (v.x < 0) {
                    v.x += 0.04f;
                    if (v.x > 0) {
                        v.x = 0;
                        est = ESTS.Q;
                    }
                } else if (v.x > 0) {
                    v.x -= 0.04f;
                    if (v.x < 0) {
                        v.x = 0;
                        est = ESTS.Q;
                    }
                }
            }
        }
        // Vertical motion is resolved first, so a player resting 0.1 above a floor no longer
        // overlaps it when moving sideways.
        if (vivo) {
            saltHab = false;
            yColi(plats, ess, usarRect);
            xColi(plats, ess, usarRect);
        } else {
            // A dead player moves with no collision at all, and only while above y = 10.
            if (y > 10) {
                x += v.x;
                y += v.y + velPlat.y;
            }
        }
    }

    /**
     * Moves by v.x plus the platform carry, then on the first overlapping platform undoes the
     * whole step and zeroes v.x.
     */
    private void xColi(Array<P> lad, Array<Pe> ess, boolean usarRect) {
        x += v.x + velPlat.x;
        sz2 = lad.size;

        if (usarRect) {
            for (int i = 0; i < sz2; i++) {
                if (this.overlaps(lad.get(i))) {
                    // Colisión detectada en el eje X
                    if (v.x < 0) {
                        x -= v.x + velPlat.x;
                    } else {
                        x -= v.x + velPlat.x;
                    }
                    // Detener movimiento horizontal
                    if (est == ESTS.F) est = ESTS.Q;
                    v.x = 0;
                    break;
                }
            }
        } else {
            for (int i = 0; i < sz2; i++) {
                // piColFac widens the box 2 px on each side, so walls stop the player 2 px before
                // contact.
                if (piColFac(lad.get(i))) {
                    // Método alternativo de detección de colisión
                    if (v.x < 0) {
                        x -= v.x + velPlat.x;
                    } else {
                        x -= v.x + velPlat.x;
                    }
                    v.x = 0;
                    if (est == ESTS.F) est = ESTS.Q;
                    break;
                }
            }
        }
        // xAnt is the last resolved x, which atacado() restores after a fast hit.
        xAnt = x;
        velPlat.x = 0;
    }

    /**
     * Axis-aligned overlap test with the box widened by 2 px horizontally only. The inequalities
     * are strict, so a player 0.1 above a floor top does not overlap it.
     */
    private boolean piColFac(Rectangle other) {
        final float MARGIN = 2.0f;

        return
            (x + MARGIN + width) > other.x &&
                (x - MARGIN) < (other.x + other.width) &&
                (y + height) > other.y &&
                y < (other.y + other.height);
    }

    /**
     * Stores the pre-move y in yAnt, moves by v.y plus the carry, and resolves against the first
     * overlapping platform. With v.y exactly 0, the usarRect branch treats contact as landing,
     * while the other branch treats it as hitting a ceiling.
     */
    private void yColi(Array<P> lad, Array<Pe> ess, boolean usarRect) {
        enElpiso = false;
        yAnt = y;

        // Aplicar movimiento vertical
        y += v.y + velPlat.y;
        sz2 = lad.size;

        if (usarRect) {
            for (int i = 0; i < sz2; i++) {
                if (this.overlaps(lad.get(i))) {
                    if (v.y > 0) {
                        saltTiem = 0;
                        // A ceiling hit undoes only v.y, not velPlat.y, and clears saltTiem so the
                        // held boost stops.
                        y -= v.y;
                    } else {
                        // Snapping 0.1 above the top means the next frame's gravity brings the
                        // player back into overlap, so landing and enElpiso are renewed every
                        // grounded frame.
                        y = lad.get(i).y + lad.get(i).height + 0.1f;
                        if (!enElpiso) {
                            enElpiso = true;
                            saltHab2 = true;
                        }
                        // The ground jump is re-armed only when jump is not held, so holding the
                        // key does not bounce repeatedly.
                        if (!ms && !saltHab) {
                            saltHab = true;
                        }
                    }
                    v.y = 0;
                    break;
                }
            }
        } else {
            for (int i = 0; i < sz2; i++) {
                if (piColFac(lad.get(i))) {
                    if (v.y < 0) {
                        y = lad.get(i).y + lad.get(i).height + 0.1f;
                        if (!enElpiso) {
                            enElpiso = true;
                            saltHab2 = true;
                        }
                        if (!ms && !saltHab) {
                            saltHab = true;
                        }
                    } else {
                        saltTiem = 0;
                        y -= v.y;
                    }
                    v.y = 0;
                    break;
                }
            }
        }
        velPlat.y = 0;
        if (v.y == 0 && y - yAnt > 6) {   // evita que una corrección suba al jugador de golpe
            Gdx.app.log("j y-yAnt", "-" + (y - yAnt));
            // Example: yAnt 100 snapped up to 108 gives 8 > 6, so y becomes 98.
            y = yAnt - 2;
        }
    }

    /**
     * Reads input only while both vivo and pause are true, and the constructor sets pause true.
     * Otherwise the death hop branch runs.
     */
    void crtl() {
        if (vivo && pause) {
            // && binds tighter than ||, so each pointer is tested on its own. With wP = 166 on a
            // 1000 px screen, x below 166 is left, 166 to 497 is right, 669 to 834 is down, and
            // above 834 is jump.
            if (Gdx.input.isTouched(0) && Gdx.input.getX(0) < wP || Gdx.input.isTouched(1) && Gdx.input.getX(1) < wP || Gdx.input.isKeyPressed(Input.Keys.DPAD_LEFT)) {
                mi = true;
            } else if (Gdx.input.isTouched(0) && Gdx.input.getX(0) < wP * 3 || Gdx.input.isTouched(1) && Gdx.input.getX(1) < wP * 3 || Gdx.input.isKeyPressed(Input.Keys.DPAD_RIGHT)) {
                md = true;
                mi = false;
            } else {
                md = false;
                mi = false;
            }

            msAnt = ms;
            if (Gdx.input.isKeyPressed(Input.Keys.BUTTON_X) || Gdx.input.isKeyPressed(Input.Keys.DPAD_UP)
                    || Gdx.input.isTouched(0) && Gdx.input.getX(0) > Gdx.graphics.getWidth() - wP
                    || Gdx.input.isTouched(1) && Gdx.input.getX(1) > Gdx.graphics.getWidth() - wP) {
                ms = true;
            } else if (Gdx.input.isKeyPressed(Input.Keys.DPAD_DOWN)
                    || Gdx.input.isTouched(0) && Gdx.input.getX(0) > Gdx.graphics.getWidth() - wP * 2
                    || Gdx.input.isTouched(1) && Gdx.input.getX(1) > Gdx.graphics.getWidth() - wP * 2) {
                ms = false;
                mp = true;
            } else {
                ms = false;
                mp = false;
            }

            saltTiem--;

            // A ground jump sets v.y to 3, and gravity leaves 2.59. Each of the next 14 held
            // frames then nets +0.22 (0.63 - 0.41), reaching 5.67.
            if (saltHab && ms && (enElpiso || est == ESTS.E)
                    && saltTiem <= 0) {
                v.y = 3.0f;
                enElpiso = false;
                est = ESTS.S;
                saltTiem = SALTTIEMPMAX;
                salt2.play(ast.soni);
                saltHab = false;
            } else if (!saltHab) {
                if (saltTiem > 0) {
                    if (ms) {
                        v.y += 0.63f;
                    } else if (!msAnt && v.y < 4) {
                        saltTiem = 0;
                    }
                } else if (ms && !msAnt && saltHab2 && saltTiem < 0) {
                    saltHab2 = false;
                    saltTiem = SALTTIEMPMAX * 0.5f;
                    v.y = 4.0f;
                    humTie = 0f;
                    humPos.set(x, y);
                    salt1.play(ast.soni);

                    if (mi ) {
                        v.x -= 0.1f;
                    } else if (md ) {
                        v.x += 0.1f;
                    }
                }
            }

            // Horizontal Movement
            if (mi ) {
                a.x = -aceUnd;
                miraDer = false;
               if (enElpiso ) {
                    if (v.x < 0) {
                        est = ESTS.C;
                    } else {
                        a.x = -2f * aceUnd;
                        est = ESTS.F;
                    }
                }
            } else if (md ) {
                a.x = aceUnd;
                miraDer = true;
                 if (enElpiso ) {
                    if (v.x > 0) {
                        est = ESTS.C;
                    } else {
                        a.x = 2f * aceUnd;
                        est = ESTS.F;
                    }
                }
            } else {
                a.x = 0;
            }

        } else {
            // Comportamiento después de morir
            a.y = -1;
            // During the hop, v.y is held at saltVel (0.9) for each frame while aniD is above 0,
            // with a rightward drift of 0.11 per frame.
            v.x += 0.11f;

            if (aniD == 50) a.x *= -1;

            if (aniD > 0) {
                v.y = saltVel;
                aniD--;
            }
        }
    }

    /**
     * Brings the player back alive with 3 health at yAnt, launches a pisada() bounce, and shows
     * the on-screen controls again.
     */
    void revivir() {
        rev = false;
        aniD = 51;
        vivo = true;
        ast.joy.getMenu().setVisible(false);
        salud = 3;
        // Alive where he died, with the short invulnerability that ini() gives.
        inv = true;
        invDur = 30;
        y = yAnt;
        yAnt = y;
        pisada();
        ast.pantInfo.jSalu(salud, false);
        // After a fall death y can be below zero, so the player is lifted 10 px and the restore
        // points are reset to the new spot.
        if (y <= 0) {
            v.y = 10;
            y += v.y;
            xAnt = x;
            yAnt = y;
        }
        ast.joy.getPau().setVisible(true);
        ast.joy.imgIzq.setVisible(true);
        ast.joy.imgDer.setVisible(true);
        ast.joy.sal.setVisible(true);
    }

    /**
     * Bounce: v.y 5 with a boost of 15 * 1.8 = 27 frames. m() clears saltHab on its next pass,
     * after which crtl() applies that boost while jump is held.
     */
    public void pisada() {
        v.y = 5.0f;
        est = ESTS.S;
        saltTiem = SALTTIEMPMAX * 1.8f;
        saltHab = true;
    }

    /**
     * With other's top at 100 and v.y = -3, the first test needs y > 95. Otherwise the second
     * needs y > 98 - v.y. The action state A always gives false.
     */
    public boolean pie(Rectangle other) {
        if (est != ESTS.A && v.y < 0 && this.y > other.y + other.height - 2 + v.y) {
            return true;
        }
        return est != ESTS.A && this.y > other.y + other.height - 2 - v.y;
    }

    public void atacado() {
        // The air jump is re-armed on every call, even while invulnerable.
        saltHab2 = true;
        if (!inv) {

            if (y > 0) {
                revB = true;
            }
            // A speed beyond these limits moves the player back to the last resolved position on
            // that axis.
            if (v.x > 2f) {
                x = xAnt;
            }
            if (v.x < -2) {
                x = xAnt;
            }
            if (v.y > 7.0f) {
                y = yAnt;
            }
            if (v.y < -15f) {
                y = yAnt;
            }
            ast.pantInfo.jSalu(salud, true);
            vivo = false;
            yAnt = y;
            ast.joy.getPau().setVisible(false);
            ast.joy.imgIzq.setVisible(false);
            ast.joy.imgDer.setVisible(false);
            ast.joy.sal.setVisible(false);
            ast.joy.corr.setVisible(false);
        }
    }

    /**
     * Resets the player for a level start with 1 health, short invulnerability and an airborne
     * state. It needs v, a and ast already set.
     */
    void ini() {
        // Restores the position written by sv(). With none saved, the position stays.
        setPosition(ast.preferences.getFloat("w", x), ast.preferences.getFloat("h", y));
        aniD = 50;
        // Rounds y up to the next multiple of 32: for example, 70.6 truncates to 70 and then
        // climbs to 96.
        y = (int) y;
        while (y % 32 != 0) {
            y = (int) (y + 1);
        }
        v.x = 0;
        saltHab2 = true;
        inv = true;
        invDur = 30;
        fn = false;
        EdieAnim = 30;
        st = 0;
        rev = true;
        ast.pantInfo.gameOverLabel.setVisible(false);
        xAnt = x;
        yAnt = y;
        miraDer = true;
        est = ESTS.S;
        vivo = true;
        invEfe = false;
        enElpiso = false;
        v.set(0, 0);
        a.set(0, 0);
        salud = 1;
        ast.pantInfo.jSalu(salud, false);
        ast.joy.imgIzq.setVisible(true);
        ast.joy.imgDer.setVisible(true);
        ast.joy.sal.setVisible(true);
        ast.joy.getPau().setVisible(true);
    }

    /**
     * crtl() polls Gdx.input directly, so movement works whichever processor is set here. Only the
     * stage's widgets depend on it.
     */
    void npt() {
        Gdx.input.setInputProcessor(ast.stage);
    }

    void nptSal() {
        Gdx.input.setInputProcessor(null);
    }


    /**
     * Writes x and y under "w" and "h", the keys that ini() reads back.
     */
    void sv() {
        ast.preferences.putFloat("w", x);
        ast.preferences.flush();
        ast.preferences.putFloat("h", y);
        ast.preferences.flush();
    }


    void pts(short s) {
    }

    void trad(ArrayMap<String, String> map) {
    }
}
