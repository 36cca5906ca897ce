/*
 * A 20x20 hazard that calls jumper.atacado() on contact and circles its start point at a radius of
 * 50. Each call to m() rotates dist in place by one degree, so the angle builds up, and pos is
 * reset to ori before dist is added.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class F extends Rectangle {

	TextureRegion txtAct;
	float st;
	int v;
	Animation Ac;
	Vector2 dist, ori, pos;

	public F(Rectangle rect, Animation txt) {
		set(rect.x, rect.y, 20, 20);
		st = 1;
		v = -2;
		Ac = txt;
		ori = new Vector2(x, y);
		dist = new Vector2(0, 50);
		pos = new Vector2();
	}

	void d(SpriteBatch batch) {
		// st stays at 1, so the same frame is always drawn.
		txtAct = (TextureRegion) Ac.getKeyFrame(st, true);

		batch.draw(txtAct, x, y, width, height);

	}

	public void m(Array<Rectangle> nivel, J jumper) {

		if (overlaps(jumper))
			jumper.atacado();

		// gira alrededor del punto de origen
		pos.set(ori);
		setPosition(pos.add(dist.rotate(1f)));

	}

}
