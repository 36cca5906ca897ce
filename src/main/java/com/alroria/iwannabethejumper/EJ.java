/*
 * A 16x16 enemy that patrols sideways and hops each time it lands. Each frame m() lowers it by one
 * unit and, while alive, handles contact with the jumper, snaps onto any level rectangle it
 * touches to start a rise, and then calls xBColi to move sideways and bounce off walls or other
 * EJ. d() draws the current animation frame mirrored to match miraDer, tilted by st2 while alive
 * or spinning once dead.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;

public class EJ extends Rectangle {

	int id;
	float velUnid;
	boolean miraDer;
	public boolean vivo;
	int satlT;
	Animation Ac;
	TextureRegion txtAct;
	float st, st2;

	public EJ(Rectangle rect, int id, Animation txt) {
		set(rect.x, rect.y, 16, 16);
		this.id = id;
		miraDer = false;
		// Starts moving left at half a unit per frame; miraDer is derived from the sign of this
		// value in m().
		velUnid = -0.5f;
		vivo = true;
		satlT = 0;
		Ac = txt;
	}

	void d(SpriteBatch batch) {
		txtAct = (TextureRegion) Ac.getKeyFrame(st, true);
		if (miraDer && !txtAct.isFlipX()) {
			txtAct.flip(true, false);

		} else if (!miraDer && txtAct.isFlipX())

		{
			txtAct.flip(true, false);

		}
		if (vivo)
			batch.draw(txtAct, x, y, width / 2, height / 2, width, height, 1, 1,
					st2);
		else {
			// A dead enemy spins by st*500 degrees, so after half a second of st it is turned 250
			// degrees.
			velUnid = 1;
			batch.draw(txtAct, x, y, width / 2, height / 2, width, height, 1, 1,
					st * 500);
		}
	}

	public void m(float deltaTime, Array<Rectangle> nivel,
			Array<B> walkers, Array<EJ> orcos, J jumper) {
		st += deltaTime;

		// Gravity is applied before the alive check, so dead enemies keep falling too.
		y -= 1;

		if (vivo) {

			// Touching the jumper while it is in state A kills this enemy; any other contact calls
			// jumper.atacado().
			if (overlaps(jumper))
				if (jumper.est == J.ESTS.A) {
					vivo = false;
				} else {
					jumper.atacado();
				}

			// al tocar el suelo empieza un salto
			for (int i = 0; i < nivel.size; i++)
				if (overlaps(nivel.get(i))) {
					y = nivel.get(i).y + nivel.get(i).height + 0.1f;
					// After landing, each frame adds 2 and subtracts 1, so the enemy climbs about
					// one unit per frame for 58 frames and then falls one unit per frame until it
					// lands again.
					satlT = 58;
				}

			// st2 is the draw tilt in degrees: -20 while falling, -45 while rising.
			st2 = -20;

			if (satlT > 0) {
				y += 2;
				st2 = -45;
			}

			satlT--;

			miraDer = velUnid > 0;

			xBColi(deltaTime, nivel, walkers, orcos, jumper);
		}

	}

	public void xBColi(float deltaTime, Array<Rectangle> nivel,
			Array<B> walkers, Array<EJ> orcos, J jumper) {
		x += velUnid;

		for (int i = 0; i < nivel.size; i++)
			if (overlaps(nivel.get(i))) {
				if (velUnid < 0)
					x = nivel.get(i).x + nivel.get(i).width + 0.1f;
				else
					x = nivel.get(i).x - width - 0.1f;

				// Pushed 0.1 clear of the wall and reversed; the return skips the enemy check for
				// this frame.
				velUnid *= -1;
				return;
			}

		for (int i = 0; i < orcos.size; i++)

			if (orcos.get(i).id != this.id && overlaps(orcos.get(i))) {
				if (velUnid < 0)
					x = orcos.get(i).x + orcos.get(i).width + 0.1f;
				else
					x = orcos.get(i).x - width - 0.1f;

				velUnid *= -1;
				return;
			}

	}

	public void yBColi(float deltaTime, Array<B> walkers) {

	}
}
