package com.alroria.iwannabethejumper;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;

/**
 * Implementa las balas
 */
public class Bl extends Rectangle {

    float st;
    boolean vivo; //Estado del proyectil
    boolean miDer; //Direccion en la que viaja

    /**
     * Constructor
     */
    public Bl() {
        set(0, 0, 16, 16);
        st = 1f;
        vivo = false;
    }

    /**
     * Dibuja la bala en pantalla de acuerdo a su direccion
     *
     * @param spriteBatch Spritebatch
     * @param anim        Animacion
     * @param stateTime   Tiempo para seleccionar un frame
     * @param textureRegion  TextureRegion
     */
    void d(SpriteBatch spriteBatch, Animation<TextureRegion> anim, float stateTime, TextureRegion textureRegion) {
        TextureRegion textureRegion2 = anim.getKeyFrame(stateTime, true);
        // Flips the shared animation frame in place, only when its facing disagrees. Unflipped art
        // faces left.
        if (miDer && !textureRegion2.isFlipX()) textureRegion2.flip(true, false);
        if (!miDer && textureRegion2.isFlipX()) textureRegion2.flip(true, false);
        spriteBatch.draw(textureRegion2, x, y, width, height);
    }

    /**
     * Mueve la bala en su direccion
     *
     * @param platforms no se usa
     * @param player    Jugador
     */
    public void m(Array<P> platforms, J player) {
        if (vivo) {
            // Moves a fixed 5 units per update, with no frame-time scaling.
            if (miDer) x += 5f;
            else x -= 5f;
            // The double 0.01 is narrowed to float by the compound assignment.
            st += 0.01;
        }
    }

    /**
     * Control de propiedades de la bala
     *
     * @param dir Direccion de la bala
     * @param x   Posicion en x
     * @param y   Posicion en y
     */
    public void s(boolean dir, float x, float y) {
        this.x = x;
        this.y = y;
        miDer = dir;
        vivo = true;
    }
}
