/*
 * A 16x16 block that falls one unit per call to m() until it overlaps a map rectangle, after which
 * eEP keeps it in place. While the st countdown is nonzero, each call adds one to the height and
 * 0.2 to the jumper's vertical velocity; when it reaches zero the height snaps back to 16.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;

public class I extends Rectangle {

	TextureRegion txtAct;
	float st;
	boolean eEP;

	public I(Rectangle rect, TextureRegion txt) {
		set(rect.x, rect.y, 16, 16);
		st = 0;
		txtAct = txt;
		eEP = false;
	}

	void d(SpriteBatch batch) {
		batch.draw(txtAct, x, y, width, height);

	}

	public void m(Array<Rectangle> mapa, J jumper) {
		if (st != 0) {
			st -= 1;
			height = height + 1;
			jumper.v.y += 0.2;
		} else if (st == 0)
			height = 16;

		// cae hasta tocar el mapa
		if (!eEP) {
			y -= 1;

			for (int i = 0; i < mapa.size; i++)
				if (overlaps(mapa.get(i)))
					eEP = true;
		}

	}

}
