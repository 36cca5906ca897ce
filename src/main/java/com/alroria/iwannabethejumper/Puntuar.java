/*
 * Holds the widgets of a window for rating a game. The constructor sets vivo when more than two
 * lives remain. crear builds skin2 from the given font and background region, registers a
 * light-grey TextButtonStyle as its default, and makes a 20x20 button si labelled yes.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class Puntuar {//ventana para puntuar un juego

	public  Puntuar(int vidas)
	{
		vivo=vidas>2;
	}
	Skin skin, skin2;
	TextButton.TextButtonStyle textButtonStyle2;
	TextButton si,no;
	Label tit;
	boolean vivo;
	
	void crear(BitmapFont letra, TextureRegion tx, String yes, String atras)
	{
		skin2 = new Skin();
		skin2.add("default", letra);
	    skin2.add("fondo", tx);
        textButtonStyle2 = new TextButton.TextButtonStyle();
        textButtonStyle2.up = skin2.newDrawable("fondo", Color.LIGHT_GRAY);
        textButtonStyle2.over = skin2.newDrawable("fondo", Color.LIGHT_GRAY);
        textButtonStyle2.font = skin2.getFont("default");
        // Registering the style as default lets new TextButton(yes, skin2) find it.
        skin2.add("default", textButtonStyle2);
        
		    si= new TextButton(yes,skin2);
		    si.setSize(20,20);
		    
				
	}
	
}
