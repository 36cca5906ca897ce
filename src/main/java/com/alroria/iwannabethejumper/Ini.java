/*
 * A smaller Game that builds a 180x200 Ast and a J and sets no screen.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.Game;

public class Ini extends Game {

	J j;
	int h;
	int w;

	@Override
	public void create() {

		w = 180;
		h = 200;

		Ast ast = new Ast(w, h);

		j = new J(ast, 0);
	}
}
