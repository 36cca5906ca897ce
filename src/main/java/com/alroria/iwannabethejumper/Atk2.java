package com.alroria.iwannabethejumper;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Atk2 extends Rectangle {
    Vector2 v; //guarda la velocidad del proyectil
    int cand;
    public boolean vivo;
    boolean candAct;

    /**
     * Constructor
     */
    public Atk2() {
        setSize(16, 16);
        v = new Vector2();
        reset();
    }

    /**
     * Dibuja el proyectil un poco mas grande que su area de colision
     *
     * @param spriteBatch el spritebatch
     * @param texture     textura
     */
    void d(SpriteBatch spriteBatch, TextureRegion texture) {

        spriteBatch.draw(texture, x - 1.5f, y - 1.5f, width + 3, height + 3);
    }

    /**
     * Actualiza la posicion y control de salud, asi tambien si mata al jugador o no
     *
     * @param player Objeto del jugador
     */
    public void m(J player) {
        // Movement continues while dead; only the screen check and the hit on the player are
        // skipped.
        x += v.x;
        y += v.y;
        if (vivo) {
            //Comparar posicion del proyectil con la ventana real
            if (!(player.ast.orthographicCamera.position.x - player.ast.wm < x && player.ast.orthographicCamera.position.x + player.ast.wm > x
                    && player.ast.orthographicCamera.position.y - player.ast.hm < y && player.ast.orthographicCamera.position.y + player.ast.hm > y)) {
                vivo = false;
            } else if (overlaps(player) && !player.inv) {
                //Comparar colision con el jugador y matar al jugador en caso de ser necesario
                player.atacado();
            }
        }
    }

    /**
     * Aims at the player by distance, not by a unit direction. The speed grows with the gap: 100
     * units away with veloc 0.02 gives 2 units per update.
     */
    public void enLaMira(float x, float y, J player, float veloc) {
        // The position must be set first, because the velocity is computed from this.x and this.y.
        setPosition(x, y);
        v.set(
                veloc * (player.x - this.x),
                veloc * (player.y - this.y)
        );
    }

    /**
     * Reestablecer posicion velocidad y salud
     */
    public void reset() {
        setPosition(0, 0);
        v.set(0, 0);
        vivo = true;
        cand = 0;
        candAct = false;
    }
}
