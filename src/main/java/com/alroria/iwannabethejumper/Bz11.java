/*
 * Hopping boss that jumps from platform to platform and fires Atk2 projectiles on a timer. As it
 * loses health in the arc variant, it starts chasing the player sideways and then releases a
 * red-tinted mini enemy. m calls moveVertical, which runs the sideways chase in xBColi before the
 * hop, then shoot and inv. Unlike the other bosses, it runs these even after death. Phase changes
 * are keyed to exact health values: the chase starts on the stomp taken at health 7, and the mini
 * enemy appears when invulnerability ends at health 5.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class Bz11 extends Bz {

    boolean flapWing;//batir alas
    int candFir;

    //ataques
    int attackIndex;

    float velAtack;
    Array<Atk2> attacks=new Array<>();//ataque proyectil
    Double rotX=(double) 0;
    Double rotY=(double) 0;

    //SALTO
    float saltVel =0.28f;
    /**
     * Frames of upward push already used in the current hop; reset on landing and by sal.
     */
    float salTiem;
    /**
     * Each hop pushes upward for 10 frames.
     */
    float SALTTIEMPMAX =10;//limite por tiempo de salto

    //modo persecucion
    boolean modPer;

    boolean arc;

    Vector2 velocity;

    //para mini enemigo
    boolean mini;

    //Texturas
    Texture txt1;
    Texture txt2;

    TextureRegion texture1;
    TextureRegion texture3;

    TextureRegion texture2;

    J target;

    Sprite miniImg;
    V vMini;

 /**
  * Health is 9 or 3 depending on arc. After sal, the values 7 and 5 that start the chase and the
  * mini enemy can only be reached from 9.
  */
 public Bz11(boolean  arc){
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
        txt1 =new Texture("pulpo3.png");
        txt2 =new Texture("zip2.png");
        // pulpo3.png holds two 25 by 25 frames stacked vertically: the one at y 0 is used when
        // resting or falling, the one at y 25 while rising.
        texture1 =new TextureRegion(txt1,0,0,25,25);
        texture3 =new TextureRegion(txt1,0,25,25,25);

        texture2 =new TextureRegion(txt2);
        velocity.y=2;

        miniImg=new Sprite(texture1);
        // The mini enemy reuses the body frame, tinted red and sized at 1.5 times vMini's box.
        miniImg.setColor(Color.RED);
        vMini=new V();
        vMini.R=false;
        miniImg.setSize(vMini.width*1.5f,vMini.height*1.5f);
    }

    @Override
    void d(SpriteBatch batch, TextureRegion tx, Ast ast){

     //dereccion
        if(velocity.x>0){
            miraDer=true;
        }else if(velocity.x<0){
            miraDer=false;
        }
        if(miraDer && !texture1.isFlipX()){
            texture1.flip(true,false);
            texture2.flip(true,false);
            texture3.flip(true,false);
        }else if(!miraDer && texture1.isFlipX()){
            texture1.flip(true,false);
            texture2.flip(true,false);
            texture3.flip(true,false);
        }



        //dibuja
//normal
        if(!dieflip) {
            if (!inv) {

                //dibuja sal y su estado maximo
                batch.draw(ast.salMaxTxt, ast.orthographicCamera.position.x - 250, ast.orthographicCamera.position.y + 200, (salMax) * 52, 32);
                batch.draw(ast.salTxt, ast.orthographicCamera.position.x - 250, ast.orthographicCamera.position.y + 200, (sal) * 52, 32);
                // The rising frame is shown only outside invulnerability; the blinking draw below
                // always uses texture1.
                if(velocity.y>0)batch.draw(texture3, this.x, y, width, height);
                else batch.draw(texture1, this.x, y, width, height);
            } else {
                //parpadeo
                if (invD) {

                    //imagen base
                    batch.draw(texture1, this.x, y, width, height);
                    batch.draw(ast.salMaxTxt, ast.orthographicCamera.position.x - 250, ast.orthographicCamera.position.y + 200, (salMax) * 52, 32);
                    batch.draw(ast.salTxt, ast.orthographicCamera.position.x - 250, ast.orthographicCamera.position.y + 200, (sal) * 52, 32);
                }
                invD = !invD;
            }

            //dibuja los avtaques
            for (int i=0, n=attacks.size;i<n;i++){
                if(attacks.get(i).vivo){
                    attacks.get(i).d(batch,ast.Etxt);
                }
            }

        }else{

            //muere
            batch.draw(tx,this.x-1,y,width+2,height);
        }

        //dibuja el mini enemigo
        if(mini){
            // Drawn after the boss, even once the boss is dead, as long as mini is set.
            miniImg.setPosition(vMini.x,vMini.y );
            miniImg.draw(batch);
        }
    }


    @Override
    void sal(boolean arc){
        // Clearing mini, modPer and salTiem returns the fight to its first phase, and with salTiem
        // at 0 the next frame begins a hop.
        mini=false; salTiem=0f;modPer=false;
        sal=salMax;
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

       // There is no vivo check here: a dead boss keeps falling, keeps firing and counting
       // invulnerability, and the mini enemy keeps acting.
       moveVertical(ptfs,j);
        shoot(j);
        inv(j);

        if(mini)vMini.m(j);


    }


//invulnerable
    void inv(J j){
        //invulnerabilidad y quita la gravedad si golpea a player
        if(inv){invTim--;
            // Invulnerability runs from 126 down to -120, 246 frames in all, while the player is
            // pushed up only while invTim is above 120, the first 5 frames.
            if(invTim==-120){inv=false;
                // At salMax 9 this is reached after four stomps.
                if(sal==5){mini=true;}
            }
            if(invTim>120){j.v.y+=1;}
        }
    }


    //busca atque que no vivo

    int findFreeAttack(){
        for(int i=0, n=attacks.size;i<n;i++){
            if(!attacks.get(i).vivo){attacks.get(i).vivo=true;attackIndex=i; return attackIndex;}
        }
        attackIndex=-1;
        return attackIndex;
    }



    //movimiento vertical
    void moveVertical(Array<P> ptfs, J j){

        //detecta colisicion con plarafombas
        xBColi(ptfs,j);

        //salto pequeño
        velocity.y-=0.1f;

        // For the first 10 frames of a hop the net change is +0.5 per frame, so velocity.y reaches
        // 5 from rest; after that, gravity of 0.1 per frame slows it and turns it downward.
        if(SALTTIEMPMAX >salTiem){
            velocity.y+=0.6f;
            salTiem+=1;
        }

        y += velocity.y;

        if (this.overlaps(j)) {
           //si el jugador no cae desde arriba, lo ataca
            if (!(j.y > (y + height + j.v.y - 5))) {
                // Contact hurts the player only while both are alive.
                if(j.vivo && vivo)j.atacado();

                //rebote
            } else if (!inv) {
                //inicio persecucipn
                if(sal==7){modPer=true;vMini.setPosition(x,y);}
                // With salMax 9, the chase starts on the third stomp, while health is still 7
                // before this decrement, and vMini is placed at the boss.
                sal--;
                j.saltHab2=false;//reset a salto dobre
                if (sal == 0) {
                        vivo = false;
                        j.aniD=299;

                }

              //inicio invulnerabilidad
                invTim=(126);
                j.y=(y + height+1);
                // cand=0 puts the next shot 250 frames away.
                cand=0;
                // candFir gets a value from 110 to 219.
                candFir=j.ast.random.nextInt(110)+110;
                inv = true;
                j.ast.assetManager.get("ata.ogg",Sound.class).play(j.ast.soni);
                j.pisada();
            }

        }

        // A dead boss ignores platforms and falls through them.
        if(vivo) {
            for (int i = 0, n = ptfs.size; i < n; i++) {
                if (this.overlaps(ptfs.get(i))) {
                    // Rising into a platform stops the boss under it. Landing on one sets it on
                    // top and resets salTiem, which starts the next hop.
                    if (velocity.y > 0) y = ptfs.get(i).y - 0.1f - height;
                    else {
                        y = ptfs.get(i).y + 0.1f + ptfs.get(i).height;
                        salTiem = 0;
                    }
                    velocity.y = 0;
                    break;
                }
            }
        }

    }



    //disparos homing
    void shoot(J j){
        // From the starting 240, the first shot comes after 490 frames.
        cand--;

        //disparar
        if(cand==-250){
            // After a shot, arc mode restarts cand at 0 (250 frames to the next shot) and the
            // other mode at 250 (500 frames).
            if(arc)
            cand=0;
            else cand=(250);
            attackIndex=findFreeAttack();
            // Every shot uses 0.001, so the 0.005 set by sal is replaced at the first shot.
            velAtack=0.001f;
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
            attacks.get(i).m(j);
        }

    }


    //colisiones
    public void xBColi(Array<P> pt, J j){

        // Outside the chase, the boss does not move sideways.
        if(modPer) {
            // Each frame, velocity.x gains 0.005 in arc mode, or 0.001 otherwise, toward the
            // player's x.
            if(arc){
                if (j.x > x){
                    velocity.x += 0.005f;
                }
                else {
                    velocity.x -= 0.005f;
                }
            }else{
                if (j.x > x) velocity.x += 0.001f;
                else {
                    velocity.x -= 0.001f;
                }
            }

            x += velocity.x;

            for (int i = 0, n = pt.size; i < n; i++) {

                if ((overlaps(pt.get(i)))) {

                    if (velocity.x > 0) x = pt.get(i).x - 0.1f - width;
                    else x = pt.get(i).x + 0.1f + pt.get(i).width;

                    // On hitting a platform, the boss is pushed out and sent back at a quarter of
                    // its speed; for example, 2 becomes -0.5.
                    velocity.x *= -0.25f;

                    break;
                }
            }

            // A second pass resolves any overlap still left, picking the side from the sign of
            // velocity.x after the bounce.
            j.sz2 = pt.size;
            for (int i = 0; i < j.sz2; i++) {
                if (overlaps(pt.get(i))) {
                    if (velocity.x < 0) {
                        x = (pt.get(i).x + pt.get(i).width + 0.1f);

                    } else {
                        x = (pt.get(i).x - width - 0.1f);
                    }
                    return;
                }
            }

            }

    }


    public void yBColi(Array<B> images){}


    //Muere
    void mue() {vivo=false;dieflip=true;}


    @Override
    public void dispose(){
        // The three body regions and the wing region share these two textures, so disposing them
        // releases all four.
        txt1.dispose();
        txt2.dispose();

    }

}
