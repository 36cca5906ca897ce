/*
 * Flying boss that moves straight up and down, bounces off platforms, is hurt when stomped and
 * fires Atk2 projectiles on a timer. d draws the body, a wing on alternate frames, the health bars
 * and live attacks, and blinks while inv is set. Attacks are kept in one list and reused: a dead
 * entry is revived before a new Atk2 is added. sal restores health and attack speed and switches
 * every attack off before a new fight.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class Bz10 extends Bz {

    boolean flapWing;//batir alas
    /**
     * Set on each stomp to a random value from 110 to 219.
     */
    int candFir;

    //ataques
    int attackIndex;

    /**
     * Speed passed to each shot; sal sets it to 0.005.
     */
    float velAtack;
    Array<Atk2> attacks=new Array<>();//ataque proyectil
    Double rotX=(double) 0;
    Double rotY=(double) 0;


    boolean arc;

    /**
     * Only y is changed in this class: it starts at 2 (upward) and flips sign at each platform. x
     * is read for facing and by xBColi.
     */
    Vector2 velocity;

    //Texturas
    TextureRegion texture1;
    TextureRegion texture2;

 /**
  * Health is 9 in arc mode and 3 otherwise; the 10 set below is replaced whenever sal is called.
  */
 public Bz10(boolean  arc){
        super(arc);

        if(arc) {
            salMax=9;
        }else{
            salMax=3;
        }

        this.arc=arc;

         set(6240,2464,40,63);
        this.enElpiso=false;
        this.vivo=true;
        dieflip=false;
        sal=10;
        //valores salud
        cand= 240;         //valor entdado para que empiece a atacar
        inv=false;          //boole si se encuentra invulnerable
        invTim=0;

        //Vector2
        velocity=new Vector2();

        //texturas
        texture1 =new TextureRegion(new Texture("zip.png"));
        texture2 =new TextureRegion(new Texture("zip2.png"));
        velocity.y=2;

    }

    @Override
    void d(SpriteBatch batch, TextureRegion tx, Ast ast){

     //dereccion
        if(velocity.x>0){
            miraDer=true;
        }else if(velocity.x<0){
            miraDer=false;
        }
        // texture1's flip state stands for both regions, so the two are always flipped together.
        if(miraDer && !texture1.isFlipX()){
            texture1.flip(true,false);
            texture2.flip(true,false);
        }else if(!miraDer && texture1.isFlipX()){
            texture1.flip(true,false);
            texture2.flip(true,false);
        }



        //dibuja
//normal
        if(!dieflip) {
            if (!inv) {

                //dibuja sal y su estado maximo
                batch.draw(ast.salMaxTxt, ast.orthographicCamera.position.x - 250, ast.orthographicCamera.position.y + 200, (salMax) * 52, 32);
                batch.draw(ast.salTxt, ast.orthographicCamera.position.x - 250, ast.orthographicCamera.position.y + 200, (sal) * 52, 32);
                batch.draw(texture1, this.x, y, width, height);
            } else {
                //parpadeo
                if (invD) {

                    //imagen base
                    batch.draw(texture1, this.x, y, width, height);
                    batch.draw(ast.salMaxTxt, ast.orthographicCamera.position.x - 250, ast.orthographicCamera.position.y + 200, (salMax) * 52, 32);
                    batch.draw(ast.salTxt, ast.orthographicCamera.position.x - 250, ast.orthographicCamera.position.y + 200, (sal) * 52, 32);
                }
                // invD flips on each call while invulnerable, so the body and bars show on every
                // other frame.
                invD = !invD;
            }

            //bates las alas
            if (flapWing) {
                //posicion segun la direccion
                if (miraDer) {
                    // The wing is drawn behind the body: 0.8 widths to the left when facing right,
                    // to the right when facing left, and 0.6 heights up. flapWing toggles on each
                    // call, so it shows every other frame.
                    batch.draw(texture2, this.x - (width * .8f), y + (height * .6f), width, height);
                } else {
                    batch.draw(texture2, this.x + (width * .8f), y + (height * .6f), width, height);
                }
            }

            flapWing = !flapWing;


            //dibuja los avtaques
            for (int i = 0, n = attacks.size; i < n; i++) {
                // Only attacks that are still alive are drawn; dead ones stay in the list for
                // reuse.
                if (attacks.get(i).vivo) {
                    attacks.get(i).d(batch, ast.Etxt);
                }
            }

        }else{

            //muere
            batch.draw(tx,this.x-1,y,width+2,height);
        }
    }


    @Override
    void sal(boolean arc){
        sal=salMax;
        // Each new fight starts at this attack speed, and every attack is switched off so none
        // carry over from the last one.
        velAtack=0.005f;
     if(!vivo){
          vivo=true;
          dieflip=false;
      }
     pos();
     //desactiva los ataques
        for (int i=0, len=attacks.size;i<len;i++){
           attacks.get(i).vivo=false;
        }
    }




    @Override
    public void m(Array<P> ptfs, J j){

       // Order: movement and stomp check, then shooting, then the invulnerability countdown.
       // A dead boss does none of them.
       if(vivo){
       moveVertical(ptfs,j);
        shoot(j);
        inv(j);
       }




    }


//invulnerable
    void inv(J j){
        //invulnerabilidad y quita la gravedad si golpea a player
        if(inv){invTim--;
            if(invTim==0){inv=false;}
            if(invTim>120){j.v.y+=1;}
        }
    }


    //busca atque que no vivo

    int findFreeAttack(){
        // Claims the first dead attack by setting it alive before returning its index, so the
        // caller must fire it; -1 means every attack is in use.
        for(int i=0, n=attacks.size;i<n;i++){
            if(!attacks.get(i).vivo){attacks.get(i).vivo=true;attackIndex=i; return attackIndex;}
        }
        attackIndex=-1;
        return attackIndex;
    }



    //movimiento vertical
    void moveVertical(Array<P> ptfs, J j){

        // Moves first, then checks the player and platforms at the new height.
        y += velocity.y;


        if (this.overlaps(j)) {
           //si el jugador no cae desde arriba, lo ataca
            if (!(j.y > (y + height + j.v.y - 5))) {

                // The player is only hurt while alive.
                if(j.vivo)j.atacado();
                //rebote
            } else if (!inv) {
                sal--;
                j.saltHab2=false;//reset a salto dobre
                if (sal == 0) {

                        vivo = false;
                        j.aniD=299;

                }

              //inicio invulnerabilidad
                invTim=(126);
                j.y=(y + height+1);
                // cand=0 restarts the firing countdown, so the next shot comes 150 frames after a
                // stomp.
                cand=0;
                // nextInt(110) gives 0 to 109, so candFir ends up between 110 and 219.
                candFir=j.ast.random.nextInt(110)+110;
                inv = true;
                j.ast.assetManager.get("ata.ogg",Sound.class).play(j.ast.soni);
                j.pisada();
            }

        }

    // On the first platform hit, the boss is placed just outside it on the side it came from, and
    // its vertical direction reverses.
    for(int i=0, n=ptfs.size;i<n;i++){

            if(this.overlaps(ptfs.get(i))) {

                if (velocity.y > 0) y = ptfs.get(i).y - 0.1f - height;
                else  y = ptfs.get(i).y + 0.1f + ptfs.get(i).height;
                velocity.y *= -1;

                break;
            }


        }

    }



    //disparos homing
    void shoot(J j){
        Gdx.app.log("lvl ",""+attacks.size);
        // From the starting 240, cand reaches -150 after 390 frames; after each shot it restarts
        // at 0, so later shots are 150 frames apart.
        cand--;

        //disparar
        if(cand==-150){
            cand=0;

            // A free attack is reused when possible; otherwise the list grows by one.
            attackIndex=findFreeAttack();
            if(attackIndex==-1){
                attacks.add(new Atk2());
                attacks.get(attacks.size-1).enLaMira(x,y,j,velAtack);
            }
            else {
                attacks.get(attackIndex).enLaMira(x,y,j,velAtack);
            }

        }
        //mueve los ataques
        for(int i=0, n=attacks.size;i<n;i++){
            // Every attack in the list is advanced, alive or not.
            attacks.get(i).m(j);
        }

    }


    //colisiones
    public void xBColi(Array<P> pt, J j){

            // Moves by velocity.x, then pushes out of the first overlapping platform on the side
            // opposite the motion.
            x+=velocity.x;
        j.sz2=pt.size;
        for(int i=0;i<j.sz2;i++){
            if( (overlaps(pt.get(i)) ) ) {

                if(velocity.x<0) {
                    x = (pt.get(i).x + pt.get(i).width + 0.1f);
                }
                else  x = (pt.get(i).x - width - 0.1f);

                return;
            }
        }
    }


    public void yBColi(Array<B> images){}


    //Muere
    void mue() {vivo=false;dieflip=true;}


    @Override
    public void dispose(){
        // Each region wraps its own texture, so those textures are disposed through the regions.
        texture1.getTexture().dispose();
        texture2.getTexture().dispose();
    }

}
