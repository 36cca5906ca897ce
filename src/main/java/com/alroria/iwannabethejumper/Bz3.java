/*
 * A flying boss with a point orbiting its body. Each live frame, m moves the first w in the shared
 * wi list onto that point and, once the boss has been hit, fires an Atk projectile from it
 * whenever cand reaches 200. It then updates every projectile and handles stomps, contact and
 * platform overlaps. Each hit reverses the orbit direction once invulnerability ends. d draws the
 * blinking body, wing, a health bar at the bottom of the view and each live projectile, and sal
 * restores health and deactivates all projectiles.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class Bz3 extends Bz {
    /**
     * angDir picks the orbit direction; attackReady stays true after a firing only if no dead
     * projectile could be reused.
     */
    boolean wingFlap, arc, angDir, attackReady;
    /**
     * step counts firings down through 3, 2, 1, 0 before wrapping; candFir is set on each stomp.
     */
    int candFir, step;
    float angulo2;
    TextureRegion texture1,texture2;
    Double rotX,rotY ;
    /**
     * angulos is the orbit angle in degrees and changes by anguloVel each frame.
     */
    double anguloVel, angulos;
    /**
     * lastPos holds the orbit point at the previous firing, from which drifting projectiles take
     * their direction.
     */
    Vector2 velocity, lastPos= new Vector2();
    /**
     * Projectile pool: a dead entry is reused before any new one is added.
     */
    Array<Atk> attacks;

    public Bz3(boolean arc){
        super(arc);
        // Only without arc is anguloVel 2, a full orbit in 180 frames. With arc, anguloVel is not
        // set here, so its orbit point stays put.
        if(arc){salMax=8;}
        else {salMax=2;anguloVel=2; }

        this.arc = arc;
        this.set(240 * 26, 2464, 40, 63);
        // Health starts at 10 and the firing timer cand at 0; sal() later sets health to salMax.
        enElpiso = false; vivo = true; dieflip = false; sal=10; cand = 0;
        inv = false; invTim = 0; velocity= new Vector2();texture1= new TextureRegion(new Texture("zip.png"));
        texture2=new TextureRegion(new Texture("zip2.png"));
        rotX = 0.0; rotY = 0.0;
        attacks= new Array<Atk>();
    }

    @Override
    void d(SpriteBatch batch, TextureRegion zpTxt, Ast ast){
        if (velocity.x > 0) {miraDer = true;} else if (velocity.x < 0) {miraDer= false;}
        if(miraDer &&(!texture1.isFlipX())) {texture1.flip(true, false); texture2.flip(true, false);}
        else if (!miraDer && texture1.isFlipX()){texture1.flip(true, false); texture2.flip(true, false);}
        if (!dieflip) {
            if (!inv) {
                // Here the bar sits 200 below the camera centre, sal*52 drawn over salMax*52.
                batch.draw(ast.salMaxTxt, ast.orthographicCamera.position.x -250, ast.orthographicCamera.position.y-200, salMax * 52, 32);
                batch.draw(ast.salTxt, ast.orthographicCamera.position.x -250,ast.orthographicCamera.position.y-200, sal * 52, 32);
                // Steady frames draw the body 15 px taller than blinking frames do.
                batch.draw(texture1,x, y,
                        width, height+15);
            } else {
                if (invD) {
                    batch.draw(texture1,x, y, width, height);
                    batch.draw(ast.salMaxTxt, ast.orthographicCamera.position.x -250, ast.orthographicCamera.position.y-200, salMax * 52, 32);
                    batch.draw(ast.salTxt, ast.orthographicCamera.position.x -250,ast.orthographicCamera.position.y-200, sal * 52, 32);
                }
                invD = !invD;
            }
            if(wingFlap){
                if(miraDer) batch.draw(texture2,x-width*.8f,y+height*.6f, width,height);
                else batch.draw(texture2,x+width*.8f,y+height*.6f, width,height);
            }
            wingFlap=!wingFlap;
        }
        else {
            batch.draw(zpTxt, x - 1, y, width + 2, height); //al dibujarme muerto me aunmento un poquito las dimensiones
        }
        // Projectiles are drawn whether or not the boss is dead.
        for(int i=0;i<attacks.size;i++){
            if(attacks.get(i).vivo)
        attacks.get(i).d(batch,ast.Etxt);
        }
    }

    @Override
    void sal(boolean arc){
        // Restores health, revives it, lets pos() place it and deactivates every live projectile,
        // so a new attempt starts with none in flight.
        sal=salMax;
        if (!vivo) {
            vivo = true;
            dieflip = false;
        }
        pos();
        for(int i=0;i<attacks.size;i++)if(attacks.get(i).vivo) attacks.get(i).vivo = false;
    }

    @Override
    public void m(Array<P> platforms, J j ){
        if (vivo) {

            // Ensures wi has an entry, because its first element is moved onto the orbit point
            // each frame.
            if(j.ast.wi.size<1){
                j.ast.w= j.ast.wn.obtain();
                j.ast.wi.add(j.ast.w);
                j.ast.wi.get(0).setPosition(j.x, j.y+30);
            }
            // point orbiting the body at radius 50
            rotX = x+(50 * Math.cos(Math.toRadians(angulos)));
            rotY = y+height*.5f+(50* Math.sin(Math.toRadians(angulos)));
                j.ast.wi.get(0).setPosition(rotX.floatValue(), rotY.floatValue());
            // With anguloVel at 2, a full turn takes 180 frames; angDir sets the sign.
            if(angDir) angulos+=anguloVel; else angulos-=anguloVel;
            // step 0 becomes 4 and each firing decrements it first, so successive firings see 3,
            // 2, 1, 0 and repeat.
            if(step==0)  step=4;
            if(cand==200) {
                step--;
                // Fires only once health is below salMax, that is, after at least one stomp.
                if(sal<=salMax-1) {
                    attackReady=true;
                    for(int i=0;i<attacks.size;i++){
                        if(!attacks.get(i).vivo){Gdx.app.log("bz3 ",attacks.size+"");
                            // On every fourth firing (step 1) at half health or less, the shot
                            // aims at the jumper at 5% of the offset per frame, so 200 px away
                            // gives speed 10. Otherwise it drifts along the orbit's movement since
                            // the last firing, at 1%.
                            if(step==1&&sal<=(salMax*.5f)) attacks.get(i).v.set((j.x - rotX.floatValue()) * .05f, (j.y - rotY.floatValue()) * .05f);
                            else attacks.get(i).v.set((rotX.floatValue()-lastPos.x) * .01f, (rotY.floatValue()-lastPos.y) * .01f);
                            attacks.get(i).setPosition(rotX.floatValue(), rotY.floatValue());
                            attacks.get(i).vivo = true; attackReady=false; break;}
                    }
                    // This is the only place attacks grows: a new projectile is added only with
                    // arc and only when no dead one was reused, moving at 0.5% of the orbit
                    // displacement.
                    if(arc)
                    if(attackReady) {attacks.add(new Atk());
                        attacks.get(attacks.size-1).setPosition(rotX.floatValue(),rotY.floatValue());
                        attacks.get(attacks.size-1).v.set((rotX.floatValue()-lastPos.x)*.005f,(rotY.floatValue()-lastPos.y)*.005f);
                    }
                    // Taken after the velocities are set, so the next firing measures its drift
                    // from this point.
                    lastPos.set(rotX.floatValue(),rotY.floatValue());
                }
                // Reset on every cand==200 frame, whether or not anything fired.
                cand = 0;
            }
            // Every projectile's update runs, live or not.
            for(int i=0;i<attacks.size;i++){
                attacks.get(i).m(j);
            }


            if (inv) {invTim--;
                if (invTim == 0) {inv = false;
                    // When invulnerability ends, the orbit reverses.
                    angDir=!angDir;
                }
                // The jumper is pushed up while invTim stays above 120: 5 frames after a stomp.
                if (invTim > 120) j.v.y++;
            }
            cand++;
            if (overlaps(j)) {
                Gdx.app.log("T", "j.y" + j.y + " height-j.v.y-2:" + j.v.y);
                if (j.est == J.ESTS.A) {
                    kill();
                    j.ast.assetManager.get("ata.ogg", Sound.class).play(j.ast.soni);
                    return;
                } else{
                    // Same stomp test as the other bosses, but here a stomp spawns no w objects;
                    // it costs one sal and clears saltHab2 on the jumper.
                    if (j.y >  y + height + j.v.y-5) {
                        if (!inv) {
                            sal--;
                            j.saltHab2=false;
                            if (sal == 0) {
                                vivo = false;
                                j.aniD = 299;
                            }
                            invTim = 126;
                            j.y = this.y + height + 1;
                            // Resetting cand delays the next firing by a full 200 frames.
                            cand = 0;
                            candFir=j.ast.random.nextInt(110)+110;
                            inv = true;
                            j.ast.assetManager.get("ata.ogg", Sound.class).play(j.ast.soni);
                            j.pisada();
                        }
                    } else if (j.vivo) j.atacado();
                }
            }
            enElpiso = false;
            if (!enElpiso) {
                j.sz2 = platforms.size;
                for (int i = 0; i < j.sz2; i++) {
                    if (overlaps(platforms.get(i))) {
                        // First overlapping platform only: it sits on top when velocity.y is
                        // negative, otherwise below.
                        if (velocity.y < 0) y = platforms.get(i).y + platforms.get(i).height + 0.1f;
                        else {
                            y = platforms.get(i).y - height - 0.1f;
                        }
                        break;
                    }
                }
            }
            xBColi(platforms, j);
        } else {Gdx.app.log("pz", ((int) j.aniD) + "");
                // When not alive it only falls by G, while the chase below still changes velocity.
                this.y -= j.G;
        }



        // accelerate toward the player; top speed drops as sal grows
        if(j.x>x) {
            if(velocity.x<3-((float)sal*.1f)) velocity.x+=.05;}
        else {if(velocity.x>-3+((float)sal*.1f)) velocity.x-=.05;}
        if(j.y>y) {
            if(velocity.y<3-((float)sal*.1f)) velocity.y+=.1;}
        else {if(velocity.y>-3+((float)sal*.1f)) velocity.y-=.1;}
    }

    /** Pushes it out on x of any platform it overlaps*/
    public void xBColi(Array<P> pltArray, J j) {
        // x is not advanced here; only the first overlapping platform is resolved, using the sign
        // of velocity.x to pick the side.
        j.sz2 = pltArray.size;
        for (int i = 0; i < j.sz2; i++) {
            if (overlaps(pltArray.get(i))) {
                if (velocity.x < 0) x = pltArray.get(i).x + pltArray.get(i).width + 0.1f;
                else x = pltArray.get(i).x - width - 0.1f;
                break;
            }
        }
    }

    public void yBColi(Array<B> walkerArray) {
    }

    /**
     * Sets dieflip so d draws the dead sprite; m then only drops it by G.
     */
    void kill() {
        vivo = false;
        dieflip = true;
    }

    @Override
    public void dispose() {
        // Frees the two textures this instance created in its constructor.
        texture1.getTexture().dispose();
        texture2.getTexture().dispose();
    }
}
