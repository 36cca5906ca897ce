/*
 * A 16x16 rectangle at integer coordinates with vivo set true on creation.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.math.Rectangle;

public class H extends Rectangle {

	boolean vivo;

	public H(int x, int y) {
		set(x, y, 16, 16);
		vivo = true;
	}

	public void m(J jumper, Mp lvl) {
		if (overlaps(jumper))
			;

	}

}
