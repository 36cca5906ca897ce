/*
 * A flying boss that chases the jumper. Each live frame, m moves it vertically, handles stomps and
 * contact, and resolves platform overlaps; xBColi then moves it horizontally, and both velocity
 * components are nudged toward the jumper. A stomp from above costs one sal, grants 126 frames of
 * invulnerability and spawns a pair of w objects from the shared pool above and below the view. A
 * second pair spawns once cand reaches the random candFir. d draws it blinking while invulnerable,
 * with an alternating wing and a two-layer health bar, and sal restores health and revives it.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class Bz2 extends Bz {
    /**
     * Value of cand at which the delayed pair of w objects spawns; each stomp sets it to a random
     * 110 to 219.
     */
    int candFir;
    TextureRegion texture1,texture2;
    /**
     * Toggled on every drawn frame, so the wing sprite shows only on alternate frames.
     */
    boolean wingFlap;
    /**
     * Per-frame displacement: m adds y and xBColi adds x, and the chase step at the end of m caps
     * both by sal.
     */
    Vector2 velocity;

    /**
     * Health starts at 10 here whatever arc is; salMax (8 with arc, 3 without) only takes effect
     * when sal() resets it.
     */
    public Bz2(boolean arc){
        super(arc);
        if(arc){
            salMax=8;}else salMax=3;
        this.set(240 * 26, 2464, 40, 63);
        enElpiso = false; vivo = true; dieflip = false; sal=10; cand = 240;
        inv = false; invTim = 0; velocity= new Vector2();texture1= new TextureRegion(new Texture("zip.png"));
        texture2=new TextureRegion(new Texture("zip2.png"));

    }

    @Override
    void d(SpriteBatch batch, TextureRegion zpTxt, Ast ast){
        // Facing follows the sign of horizontal speed and is kept at zero speed; both regions stay
        // flipped exactly when facing right, so body and wing always match.
        if (velocity.x > 0) {miraDer = true;} else if (velocity.x < 0) {miraDer= false;}
        if(miraDer &&(!texture1.isFlipX())) {texture1.flip(true, false); texture2.flip(true, false);}
        else if (!miraDer && texture1.isFlipX()){texture1.flip(true, false); texture2.flip(true, false);}
        if (!dieflip) {
            if (!inv) {
                // Background bar is salMax*52 wide with sal*52 drawn over it, 250 left of and 200
                // above the camera centre; for example, sal 2 of 3 fills 104 of 156 px.
                batch.draw(ast.salMaxTxt, ast.orthographicCamera.position.x -250, ast.orthographicCamera.position.y+200, salMax * 52, 32);
                batch.draw(ast.salTxt, ast.orthographicCamera.position.x -250,ast.orthographicCamera.position.y+200, sal * 52, 32);
                batch.draw(texture1,x, y,
                        width, height);
            } else {
                // While invulnerable, body and bars are drawn only when invD is true, and invD
                // flips on each call, giving a one-frame blink.
                if (invD) {
                    batch.draw(texture1,x, y, width, height);
                    batch.draw(ast.salMaxTxt, ast.orthographicCamera.position.x -250, ast.orthographicCamera.position.y+200, salMax * 52, 32);
                    batch.draw(ast.salTxt, ast.orthographicCamera.position.x -250,ast.orthographicCamera.position.y+200, sal * 52, 32);
                }
                invD = !invD;
            }
            if(wingFlap){
                    // The wing sits behind the body: 0.8 widths to the left when facing right, to
                    // the right otherwise, and raised by 0.6 heights.
                    if(miraDer) batch.draw(texture2,x-width*.8f,y+height*.6f, width,height);
                    else batch.draw(texture2,x+width*.8f,y+height*.6f, width,height);
            }
            wingFlap=!wingFlap;
        }
        else {
            batch.draw(zpTxt, x - 1, y, width + 2, height); //al dibujarme muerto me aunmento un poquito las dimensiones
        }

    }

    @Override
    void sal(boolean arc){
        // Restores full health and revives it if dead, then lets pos() place it; inv and invTim
        // are left as they are.
        sal=salMax;
        if (!vivo) {
            vivo = true;
            dieflip = false;
        }
        pos();
    }

    @Override
    public void m( Array<P> platforms, J jumper ){
        if (vivo) {

            // Vertical movement comes first so the platform pass below can correct any overlap it
            // causes.
            y+=velocity.y;

            // spawn one above and one below the player, at the camera edges
            if(cand==candFir){
                jumper.ast.w= jumper.ast.wn.obtain();
                jumper.ast.w.setPosition(jumper.x, jumper.ast.orthographicCamera.position.y - 240);
                jumper.ast.wi.add(jumper.ast.w);
                jumper.ast.w= jumper.ast.wn.obtain();
                jumper.ast.w.setPosition(jumper.x, jumper.ast.orthographicCamera.position.y+240);
                jumper.ast.wi.add(jumper.ast.w);
            }

            // invTim counts down from 126; while it stays above 110 (15 frames, 125 down to 111)
            // the jumper's vertical speed rises by 1 each frame, bouncing it away.
            if (inv) {invTim--;
                if (invTim == 0) inv = false;
                if (invTim > 110) jumper.v.y++;
            }
            // cand advances before the stomp check, so a stomp leaves it at 0 and the delayed pair
            // spawns about candFir frames later.
            cand++;
            if (overlaps(jumper)) {
                Gdx.app.log("T", "j.y" + jumper.y + " height-j.v.y-2:" + jumper.v.y);
                // In state A the jumper kills it outright; returning skips collision and chase for
                // this frame.
                if (jumper.est == J.ESTS.A) {
                    kill();
                    jumper.ast.assetManager.get("ata.ogg", Sound.class).play(jumper.ast.soni);
                    return;
                } else{
                    // A stomp means the jumper's y is above the top edge plus the jumper's
                    // vertical speed minus 5; with the top at 100 and v.y at -8, the threshold is
                    // 87. Any other contact hurts a live jumper.
                    if (jumper.y >  y + height + jumper.v.y-5) {
                        if (!inv) {
                            jumper.ast.w= jumper.ast.wn.obtain();
                            jumper.ast.w.setPosition(jumper.x, jumper.ast.orthographicCamera.position.y - 240);
                            jumper.ast.wi.add(jumper.ast.w);
                            jumper.ast.w= jumper.ast.wn.obtain();
                            jumper.ast.w.setPosition(jumper.x, jumper.ast.orthographicCamera.position.y+240);
                            jumper.ast.wi.add(jumper.ast.w);
                            sal--;
                            // At zero health vivo turns false but dieflip stays false, so d keeps
                            // the normal sprite while the else branch drops it by G each frame.
                            if (sal == 0) {
                                vivo = false;
                                jumper.aniD = 299;
                            }
                            invTim = 126;
                            // The jumper is lifted just clear of the top edge, so the two no
                            // longer overlap.
                            jumper.y = this.y + height + 1;
                            cand = 0;
                            candFir=jumper.ast.random.nextInt(110)+110;
                            inv = true;
                            jumper.ast.assetManager.get("ata.ogg", Sound.class).play(jumper.ast.soni);
                            jumper.pisada();
                        }
                    } else if (jumper.vivo) jumper.atacado();
                }
            }
            // Cleared just before the check, so the platform pass below always runs.
            enElpiso = false;
            if (!enElpiso) {
                // sz2 is a field on the jumper, reused as the loop bound.
                jumper.sz2 = platforms.size;
                for (int i = 0; i < jumper.sz2; i++) {
                    if (overlaps(platforms.get(i))) {
                        // Only the first overlapping platform is resolved: moving down lands it on
                        // top, otherwise it is pushed below, with a 0.1 gap.
                        if (velocity.y < 0) y = platforms.get(i).y + platforms.get(i).height + 0.1f;
                        else {
                            y = platforms.get(i).y - height - 0.1f;
                        }
                        break;
                    }
                }
            }
            xBColi(platforms, jumper);
        } else {Gdx.app.log("pz", ((int) jumper.aniD) + "");
                this.y -= jumper.G;
        }
        // accelerate toward the player; top speed drops as sal grows
        if(jumper.x>x) {
            if(velocity.x<3-((float)sal*.1f)) velocity.x+=.05;}
        else {if(velocity.x>-3+((float)sal*.1f)) velocity.x-=.05;}
        if(jumper.y>y) {
            if(velocity.y<3-((float)sal*.1f)) velocity.y+=.1;}
        else {if(velocity.y>-3+((float)sal*.1f)) velocity.y-=.1;}
    }

    /** Moves on x by its velocity and pushes it out of any platform it overlaps*/
    public void xBColi(Array<P> platformArray, J jumperObj) {
        x += velocity.x;
        //increments Position value on X by it´s velocity on X
        jumperObj.sz2 = platformArray.size;
        for (int i = 0; i < jumperObj.sz2; i++) {
            if (overlaps(platformArray.get(i))) {
                // Moving left puts it at the platform's right edge, otherwise at its left edge,
                // 0.1 clear; only the first hit is handled.
                if (velocity.x < 0) x = platformArray.get(i).x + platformArray.get(i).width + 0.1f;
                else x = platformArray.get(i).x - width - 0.1f;
                break;
            }
        }
    }

    public void yBColi(Array<B> walkerArray) {
    }

    /**
     * Sets dieflip so d draws the dead sprite; m then only drops it by G each frame.
     */
    void kill() {
        vivo = false;
        dieflip = true;
    }

    @Override
    public void dispose() {
        // Each region wraps its own Texture created in the constructor, so both are freed here.
        texture1.getTexture().dispose();
        texture2.getTexture().dispose();
    }
}
