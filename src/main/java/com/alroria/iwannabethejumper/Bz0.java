/*
 * A selection area with three 32-unit boxes, where touching one sets the difficulty and shuts the
 * area off. sal must run before d, since it builds the label d draws, and both need j set
 * beforehand. On the first touch, m stops the music, stores 1120 under h and 80 under w in
 * preferences and calls setDif. It then parks the boxes at -1000 and clears vivo, so it never
 * fires again.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;

public class Bz0 extends Bz {

    Label label;
    Rectangle difFac = new Rectangle(32, 32, 32, 32);
    Rectangle difDif = new Rectangle(32, 32, 32, 32);
    Rectangle difVHar = new Rectangle(32, 32, 32, 32);
    J j;

    public Bz0(boolean arc) {
        super(arc);
        vivo = true;
        difFac.setPosition(480, 864);
        difDif.setPosition(200, 1120);
        difVHar.setPosition(480, 768);
    }

    @Override
    void sal(boolean arc) {
        sal = 99;
        if (label == null) {
            label = new Label("", new Label.LabelStyle(j.bitmapFont, Color.WHITE));
        }
        // Below y 864 a live j gets veryH and an acceleration of 0.045; otherwise veryH is cleared
        // and the value goes back to 2.
        if (j.vivo && j.y < 864) {
            j.veryH = true;
            j.aceUnd = 0.045f;
        } else {
            j.veryH = false;
            j.aceUnd = 2f;
        }
    }

    @Override
    void d(SpriteBatch spriteBatch, TextureRegion texture, Ast ast) {

        // The font scale maps viewport units to screen pixels, with the horizontal factor doubled.
        // Drawing goes to j.ast.batch, not the spriteBatch argument.
        label.setFontScale((ast.orthographicCamera.viewportWidth * 2) / Gdx.graphics.getWidth(), (ast.orthographicCamera.viewportHeight * 1) / Gdx.graphics.getHeight());

        label.setText(j.trad.get("fac"));
        label.setPosition(difFac.getX() - label.getPrefWidth() * 0.5f, difFac.getY() + 48);
        label.draw(j.ast.batch, 1f);
        j.ast.batch.draw(j.ast.Stxt, difFac.x, difFac.y, 32, 32);

        label.setText(j.trad.get("med"));
        label.setPosition(difDif.getX() - label.getPrefWidth() * 0.5f, difDif.getY() + 48);
        label.draw(j.ast.batch, 1f);
        j.ast.batch.draw(j.ast.Stxt, difDif.x, difDif.y, 32, 32);

        label.setText(j.trad.get("dif"));
        // This label moves left by 0.8 of its width instead of 0.5.
        label.setPosition(difVHar.getX() - label.getPrefWidth() * 0.8f, difVHar.getY() + 48);
        label.draw(j.ast.batch, 1f);
        j.ast.batch.draw(j.ast.Stxt, difVHar.x, difVHar.y, 32, 32);
    }


    @Override
    public void m(Array<P> platforms, J player) {
        setPosition(player.x, player.y);
        if (vivo) {
            if (difFac.overlaps(player) || difDif.overlaps(player) || difVHar.overlaps(player)) {
                player.aniD = 100;
                player.inv = true;
                player.ast.assetManager.get("nivel (1).ogg", Music.class).stop();
                player.ast.assetManager.get("bz.ogg", Music.class).stop();
                player.ast.stage.unfocusAll();
                player.ast.preferences.putFloat("h", 1120);
                player.ast.preferences.flush();
                player.ast.preferences.putFloat("w", 5 * 16);
                player.ast.preferences.flush();
                // The checks run in the order 0, 1, 2, so if the player touches more than one box
                // the lowest difficulty wins.
                if (difFac.overlaps(player)) {
                    player.ast.setDif(0);
                } else if (difDif.overlaps(player)) {
                    player.ast.setDif(1);
                } else if (difVHar.overlaps(player)) {
                    player.ast.setDif(2);
                }
                difFac.setPosition(-1000, -1000);
                difDif.setPosition(-1000, -1000);
                difVHar.setPosition(-1000, -1000);
                vivo = false;
            }
        }
    }

    @Override
    public void dispose() {

    }

}
