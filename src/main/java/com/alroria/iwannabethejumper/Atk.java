package com.alroria.iwannabethejumper;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * Implementa el comportamiento de los proyectiles
 */
public class Atk extends Rectangle {
    Vector2 v; //guarda la velocidad del proyectil
    public boolean vivo;

    /**
     * Constructor
     */
    public Atk() {
        // The 16x16 size is the hit box; d() draws the sprite 1.5 units larger on each side.
        setSize(16, 16);
        v = new Vector2();
        vivo = true;
        reset();
    }

    /**
     * Dibuja el proyectil un poco mas grande que su area de colision
     *
     * @param spriteBatch el spritebatch
     * @param texture     textura
     */
    void d(SpriteBatch spriteBatch, TextureRegion texture) {

        // A 16x16 box is drawn as 19x19, centred on the hit box.
        spriteBatch.draw(texture, x - 1.5f, y - 1.5f, width + 3, height + 3);
    }

    /**
     * Actualiza la posicion y control de salud, asi tambien si mata al jugador o no
     *
     * @param player Objeto del jugador
     */
    public void m(J player) {
        // Position advances even after vivo is false; only the screen check and the hit on the
        // player stop.
        x += v.x;
        y += v.y;
        if (vivo) {
            //Comparar posicion del proyectil con la ventana real
            if (!(player.ast.orthographicCamera.position.x - player.ast.wm < x && player.ast.orthographicCamera.position.x + player.ast.wm > x
                    && player.ast.orthographicCamera.position.y - player.ast.hm < y && player.ast.orthographicCamera.position.y + player.ast.hm > y)) {
                // Once off screen it stays dead until reset() revives it.
                vivo = false;
            } else if (overlaps(player) && !player.inv) {
                //Comparar colision con el jugador y matar al jugador en caso de ser necesario
                player.atacado();
            }
        }
    }

    /**
     * Reestablecer posicion velocidad y salud
     */
    public void reset() {
        setPosition(0, 0);
        v.set(0, 0);
        vivo = true;
    }
}
