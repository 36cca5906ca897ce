/*
 * Ground boss that walks back and forth along platforms, is hurt when the player lands on it from
 * above, and in the arc variant places items near itself or the player. The caller resets it with
 * sal, advances it each frame with m and draws it with d. m reads and changes the shared player J
 * and its j.ast fields, and d uses the inv and invD flags that m sets to make the sprite blink. In
 * m, the platform landing runs before xBColi, and gravity is subtracted last, so the boss sinks
 * into its platform and is snapped back onto it on the next frame.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class Bz1 extends Bz {
    byte salMax;//cantidad salud maxima
    /**
     * Chooses the harder variant: 8 health instead of 5, plus the item placement in m.
     */
    boolean arc;

    Texture texture;

    /**
     * Starts at a fixed spot with a 64 by 64 box; cand 240 means the first arc-mode item check
     * comes after 350 decrements.
     */
    public Bz1(boolean  arc){
        super(arc);

        if(arc) {
            salMax=8;
        }else{
            salMax=5;
        }

        this.arc=arc;

        set(6240,2464,64,64);
        this.enElpiso=false;
        this.vivo=true;
        dieflip=false;
        dieAnim=true;

        //valores salud
        cand= 240;         //valor entdado para que empiece a atacar
        inv=false;          //boole si se encuentra invulnerable
        invTim=0;

        //texturas
        texture=new Texture("bz1.png");


    }




    @Override
    void sal(boolean arc){
        // Refills health; a dead boss is only revived, while a living one is also repositioned
        // through pos.
        sal=salMax;
        if(!vivo) {
            vivo=true;
        }else{
            pos();
        }

    }



    @Override
    void d(SpriteBatch batch, TextureRegion tx, Ast ast){

        // Keeps the passed region's flip in step with the facing: flipped while facing left,
        // unflipped while facing right.
        if(!miraDer && !tx.isFlipX()){
            tx.flip(true,false);
        }else if(miraDer && tx.isFlipX()){
            tx.flip(true,false);
        }


        //dibuja
        if(!inv){
            // The boss's own texture is drawn mirrored while it faces left, as the region is.
            if(!arc){
                batch.draw(texture,x,y,width,height-10,0,0,texture.getWidth(),texture.getHeight(),!miraDer,false);
            }else{
                batch.draw(texture, x, y, width, height - 10, 0, 0, texture.getWidth(), texture.getHeight(), !miraDer, false);
            }
            // Both health bars start at the same point, offset from the camera, and each health
            // point is 52 pixels wide, so at salMax 8 the full bar is 416 wide and the current
            // health is drawn over it.
            batch.draw(ast.salMaxTxt,ast.orthographicCamera.position.x-250,ast.orthographicCamera.position.y+200,(salMax)*52,32);
            batch.draw(ast.salTxt,ast.orthographicCamera.position.x-250,ast.orthographicCamera.position.y+200,(sal)*52,32);
        }else{
            // While invulnerable, the body and bars are drawn only on calls where invD is set, and
            // invD flips on every call, which makes them blink.
            if(invD) {

                if(!arc){
                    batch.draw(texture,x,y,width,height,0,0,texture.getWidth(),texture.getHeight(),!miraDer,false);
                }else{
                    batch.draw(texture, x, y, width, height, 0, 0, texture.getWidth(), texture.getHeight(), !miraDer, false);
                }
                batch.draw(ast.salMaxTxt,ast.orthographicCamera.position.x-250,ast.orthographicCamera.position.y+200,(salMax)*52,32);
                batch.draw(ast.salTxt,ast.orthographicCamera.position.x-250,ast.orthographicCamera.position.y+200,(sal)*52,32);
            }
            invD=!invD;
        }


    }


    @Override
    public void m(Array<P> ptfs, J j){

        // When dead, the boss skips attacks, collisions and walking but still falls under the
        // gravity step at the end.
        if(vivo){
            //cada cierto tiempp(cand) crea un item para ataca(velocidad)
            if(arc) {
                // cand only counts down in arc mode; the item appears only once health is below
                // salMax-1, which at salMax 8 means 6 or less, i.e. after two stomps.
                if (cand == -110 && sal < salMax - 1) {
                    // With more than five entries already in j.ast.vi, the last one is moved near
                    // the player instead of adding another.
                    if (j.ast.vi.size > 5) {
                        j.ast.vi.get(j.ast.vi.size - 1).setPosition(j.x + 200, j.y + 200);
                    } else {
                        j.ast.v = j.ast.vn.obtain();
                        j.ast.v.setPosition(width / 2 + x, height / 2 + y);
                        j.ast.v.R = false;
                        j.ast.vi.add(j.ast.v);
                    }

                    //reinicia candido de tiempo
                    cand = 240;
                }
                cand--;

            }

            // If the check at -110 did not fire, cand runs on to -120 and restarts at 120, so the
            // next check comes 230 decrements later; outside arc mode cand stays at 240.
            if (cand == -120) {
                cand = 120;
            }

            //invulnerabilidad y quita la gravedad si golpea a player
            if(inv){invTim--;
                // A stomp sets invTim to 126 and it is lowered before these checks, so
                // invulnerability lasts 126 frames and the player's vertical velocity gains 1 for
                // the first 15 of them (125 down to 111).
                if(invTim==0){inv=false;}
                if(invTim>110){j.v.y+=1;}
            }


            //si mata a jumper
            if(this.overlaps(j)){
                Gdx.app.log("T","j.y"+j.y+" height-j.v.y-2:"+( j.v.y));
                // A player in state A kills the boss outright; the return skips platforms and
                // gravity for this frame.
                if(j.est==J.ESTS.A){mue();j.ast.assetManager.get("ata.ogg",Sound.class).play(j.ast.soni);return;}

                else if(j.y>(y+height+j.v.y-5) ){
                if (!inv) {
                    //crea un item de velocidad junto al jugador
                    if (arc && sal < (salMax - 2)) {
                        if (miraDer) {
                            if (j.ast.vi.size > 5) {
                                // When the list is full, index 1 is moved here, not the last
                                // entry.
                                j.ast.vi.get(1).setPosition(j.x + 200, j.y + 200);
                            } else {
                                j.ast.v = j.ast.vn.obtain();
                                j.ast.v.R = false;
                                j.ast.v.setPosition(j.x + 200, j.y + 200);
                                j.ast.vi.add(j.ast.v);
                            }

                        } else {
                            if (j.ast.vi.size > 5) {
                                j.ast.vi.get(1).setPosition(j.x - 200, j.y + 200);
                            } else {
                                j.ast.v = j.ast.vn.obtain();
                                j.ast.v.R = false;
                                j.ast.v.setPosition(j.x - 200, j.y + 200);
                                j.ast.vi.add(j.ast.v);
                            }

                        }
                    }

                    sal--;
                    // Reaching zero marks the boss dead and sets j.aniD to 299.
                    if (sal == 0) {vivo = false; j.aniD=299;}
                    invTim=126;
                    // Moves the player 1 pixel above the boss box so the two no longer overlap.
                    j.y=(y+height+1);
                    inv = true;
                    j.ast.assetManager.get("ata.ogg", Sound.class).play(j.ast.soni);
                    j.pisada();
                }
            }else{
                    j.atacado();
                }
            }




            //logica choque plataformas
            enElpiso=false;

            // enElpiso was just cleared, so this loop always runs. Only the first overlapping
            // platform is used: the boss is set 0.1 above its top and turns around when it walks
            // past that platform's edge.
            if(!enElpiso){
                j.sz2=ptfs.size;
                for(int i=0;i<j.sz2;i++){
                    if(this.overlaps(ptfs.get(i))){
                        y=(ptfs.get(i).y+ptfs.get(i).height+.1f);
                        this.enElpiso=true;

                        if(this.miraDer && x+width>ptfs.get(i).x+ptfs.get(i).width){
                            miraDer=false;break;
                        }else if(!this.miraDer && x<ptfs.get(i).x){
                            this.miraDer=true;
                        }
                        //al llegar al borde de la plataforma se voltea


                        break;
                    }

                }
            }


            // Walking and wall checks come after the landing snap, so the 0.1 gap keeps the floor
            // platform from counting as a wall.
            xBColi(ptfs,j);
        }else{
            // Outside arc mode, a dead boss still counts invTim down and pushes the player up
            // while it is above 110.
            if(!arc){
                if(invTim>110){j.v.y+=1;}
                invTim--;
            }

            Gdx.app.log("pz",""+(int)j.aniD);

        }
        //gravedad
            y-=j.G;

    }



    //colisiones
    public void xBColi(Array<P> pt,J j){
        // Moves only while standing, by the player's Evx, in the facing direction.
        if(this.enElpiso){
            if(this.miraDer)x+=j.Evx;
            else x-=j.Evx;
        }
        j.sz2=pt.size;
        for(int i=0;i<j.sz2;i++){
            // The first platform hit from the side pushes the boss back out on the side it came
            // from and reverses its facing.
            if(this.overlaps(pt.get(i) ) ) {
                    if(!this.miraDer) {
                        x=(pt.get(i).x+pt.get(i).width+0.1f);

                    } else {
                        x=(pt.get(i).x-width-0.1f);
                    }
                this.miraDer=!this.miraDer;return;}
        }
    }


    public void yBColi(Array<B> images){
    }



    //matar
    public void mue() {vivo=false;dieflip=true;}


    @Override
    public void dispose(){texture.dispose();}

}
