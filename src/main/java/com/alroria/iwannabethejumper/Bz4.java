/*
 * A walking boss drawn entirely with the zpTxt region passed to d. Each frame, m counts down
 * invulnerability, handles stomps and contact, stands it on the first platform it overlaps and
 * lets xBColi walk it by the jumper's Evx. Gravity G comes last, alive or not. A stomp costs one
 * sal, grants 126 frames of invulnerability and spawns two v objects from the vn pool beside and
 * above the jumper. d draws one health bar and blinks the body while invulnerable.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class Bz4 extends Bz {

    public Bz4(boolean arc){
        // arc gives 8 health after a reset, otherwise 3; sal starts at 10 and the body is a 63x63
        // square.
        super(arc); if(arc){salMax=8;}else salMax=3;
        this.set(240*26,2464,63,63); enElpiso = false; vivo = true; dieflip = false; sal=10; cand = 240; inv = false; invTim = 0;
    }

    @Override
    void d(SpriteBatch batch, TextureRegion zpTxt, Ast ast){
        // The region passed in is flipped exactly when facing left; the flip changes that region
        // object itself.
        if(!miraDer&&!zpTxt.isFlipX()) zpTxt.flip(true,false); else if (miraDer&&zpTxt.isFlipX()) zpTxt.flip(true,false);
        if (!dieflip) {
            if (!inv) {
                // A single bar, sal*52 px wide, 250 left of and 200 above the camera centre, drawn
                // with the body region.
                batch.draw(zpTxt, ast.orthographicCamera.position.x -250,ast.orthographicCamera.position.y+200, sal * 52, 32);
                batch.draw(zpTxt,x, y, width, height);
            } else {
                // While invulnerable, body and bar appear only when invD is true, blinking every
                // other frame.
                if (invD) {
                    batch.draw(zpTxt,x, y, width, height);
                    batch.draw(zpTxt, ast.orthographicCamera.position.x -250,ast.orthographicCamera.position.y+200, sal * 52, 32);
                }
                invD = !invD;
            }
        }
        else {
            batch.draw(zpTxt, x - 1, y, width + 2, height); //al dibujarme muerto me aunmento un poquito las dimensiones
        }

    }

    @Override
    void sal(boolean arc){
        // Restores health and lets pos() place it before reviving it if dead.
        sal=salMax;
        pos();
        if (!vivo) {
            vivo = true;
            dieflip = false;
        }
    }

    @Override
    public void m(Array<P> platforms, J jumper ){
        if (vivo) {

            if(cand==-121) cand=120;
            if (inv) {invTim--;
                if (invTim == 0) inv = false;
                // While invTim stays above 110 (15 frames), the jumper's vertical speed rises by 1
                // each frame.
                if (invTim > 110) jumper.v.y++;
            }
            if (overlaps(jumper)) {
                Gdx.app.log("T", "j.y" + jumper.y + " height-j.v.y-2:" + jumper.v.y);
                if (jumper.est == J.ESTS.A) {
                    kill();
                    jumper.ast.assetManager.get("ata.ogg", Sound.class).play(jumper.ast.soni);
                    return;
                } else{
                    if (jumper.y >  y + height + jumper.v.y-5) {
                        if (!inv) {
                            // Two v objects spawn 200 px left and right of the jumper and 200 px
                            // above it.
                            jumper.ast.v= jumper.ast.vn.obtain();
                            jumper.ast.v.setPosition(jumper.x+200, jumper.y+200);
                            jumper.ast.vi.add(jumper.ast.v);
                            jumper.ast.v= jumper.ast.vn.obtain();
                            jumper.ast.v.setPosition(jumper.x-200, jumper.y+200);
                            jumper.ast.vi.add(jumper.ast.v);
                            sal--;
                            if (sal == 0) {
                                vivo = false;
                                jumper.aniD = 299;
                            }
                            invTim = 126;
                            jumper.y = this.y + height + 1;
                            cand = 0;
                            inv = true;
                            jumper.ast.assetManager.get("ata.ogg", Sound.class).play(jumper.ast.soni);
                            jumper.pisada();
                        }
                    } else if (jumper.vivo) jumper.atacado();
                }
            }
            enElpiso = false;
            if (!enElpiso) {
                jumper.sz2 = platforms.size;
                for (int i = 0; i < jumper.sz2; i++) {
                    if (overlaps(platforms.get(i))) {
                        // Snaps onto the first overlapping platform, marks it grounded and
                        // reverses miraDer before leaving the loop.
                        y = platforms.get(i).y + platforms.get(i).height + 0.1f;
                            enElpiso = true;
                        if(miraDer && overlaps(platforms.get(i))) {miraDer = false;break;}
                        else if(!miraDer && overlaps(platforms.get(i))) {miraDer= true;break;}
                        break;
                    }
                }
            }
            xBColi(platforms, jumper);
        } else {Gdx.app.log("pz", ((int) jumper.aniD) + "");
        }
        // Gravity runs every frame, alive or dead; the next frame's platform pass lifts it back on
        // top.
        this.y -= jumper.G;
    }

    /** Walks along x while on the floor and turns around when it hits a platform side*/
    public void xBColi(Array<P> platformArray, J jumperObj) {
        // Walks only when grounded this frame, by the jumper's Evx in the facing direction.
        if(enElpiso) {
            if(miraDer)x += jumperObj.Evx;
            else x-=jumperObj.Evx;}
        jumperObj.sz2 = platformArray.size;
        for (int i = 0; i < jumperObj.sz2; i++) {
            if (overlaps(platformArray.get(i))) {
                // Hitting a platform side pushes it out against its facing, 0.1 clear, and turns
                // it around.
                if (!miraDer) x = platformArray.get(i).x + platformArray.get(i).width + 0.1f;
                else x = platformArray.get(i).x - width - 0.1f;
                miraDer=!miraDer;
                break;
            }
        }
    }

    public void yBColi(Array<B> walkerArray) {
    }

    /**
     * dieflip switches d to the dead sprite; gravity in m keeps pulling it down.
     */
    void kill() {
        vivo = false;
        dieflip = true;
    }

    @Override
    public void dispose() {

    }
}
