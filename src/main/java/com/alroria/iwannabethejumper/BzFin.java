/*
 * Shows a centred white label with j.trad's "fin" text on j.ast.stage the first time sal() runs,
 * and removes it in dispose(); d() and m() do nothing. j must be set before sal() is called.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class BzFin extends Bz{
    J j;
    Label label;
    public BzFin(boolean arc) {
        super(arc);
    }

    @Override
     void d(SpriteBatch sb, TextureRegion txt, Ast ast) {
    }

    @Override
    void sal(boolean arc) {
        // The null check builds and adds the label only once, so repeated calls do not stack
        // labels.
        if (label == null) {
            Skin skin = new Skin();
            skin.add("default", j.bitmapFont);
            label = new Label(j.trad.get("fin"), new Label.LabelStyle(j.bitmapFont, Color.WHITE));
            label.getStyle().font = j.bitmapFont;
            label.setAlignment(Align.center);
            // It is centred by subtracting half the label's size from the stage centre.
            label.setPosition(j.ast.stage.getWidth() / 2.0f - label.getWidth() / 2, j.ast.stage.getHeight() / 2.0f - label.getHeight() / 2);
            label.setVisible(true);
            // A disabled touchable makes the label ignore touches, which pass to the actors
            // beneath it.
            label.setTouchable(Touchable.disabled);
            j.ast.stage.addActor(label);
        }
    }
    @Override
    public void m(Array<P> plats, J j) {
    }
    @Override
    public void dispose() {
        if (label != null) label.remove();
    }
    }
