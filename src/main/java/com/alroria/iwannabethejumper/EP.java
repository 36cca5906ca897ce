/*
 * A poolable 9x16 walking enemy. m() applies gravity, then while alive resolves contact with the
 * jumper, tries to land on walkers, level rectangles, live EP and live E in that order, stopping
 * at the first support, and then calls xBColi to walk and turn at obstacles. After mue() clears
 * vivo it drifts sideways and rises during the death animation. reset() restores the starting
 * state so Pool can reuse instances, and dirDisp and dispEnAAngulo convert between angles and
 * direction vectors.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

public class EP extends Rectangle implements Pool.Poolable {

	TextureRegion txtAct;
	boolean enElpiso, miraDer, vivo, dieflip, dieAnim;
	float tempX, tempY, anguloSen, anguloCos;
	Vector2 dirDisp = new Vector2();

	public EP() {
		setSize(9, 16);
		// Calling reset here gives new and recycled instances the same starting state.
		reset();
	}

	void d(SpriteBatch batch, Animation<TextureRegion> walkRight,
			J jumper) {

		if (vivo) {
			// Frame time comes from jumper.st, so every EP animates in step with the jumper's
			// clock.
			txtAct = walkRight.getKeyFrame(jumper.st,
					true);
			if (!miraDer && !txtAct.isFlipX())
				txtAct.flip(true, false);
			else if (miraDer && txtAct.isFlipX())
				txtAct.flip(true, false);
			// Drawn one unit wider than the box on each side.
			batch.draw(txtAct, x - 1, y, width + 2, height);

		} else {
			txtAct = walkRight.getKeyFrame(1f, true);
			if (!miraDer && !txtAct.isFlipX())
				txtAct.flip(true, false);
			else if (miraDer && txtAct.isFlipX())
				txtAct.flip(true, false);
			// Dead enemies show the frame at time 1 and spin about their centre by jumper.st*580
			// degrees.
			batch.draw(txtAct, x - 1, y, (width + 2) / 2, height / 2,
					width + 2, height, 1, 1, jumper.st * 580);
		}
	}

	public void m(Array<Rectangle> nivel, Array<B> walkers,
			Array<EP> enemies, J jumper, int proyectil,
			Array<E> walk) {

		// Gravity is subtracted first; a supported enemy is then placed 0.1 above its support, so
		// resting costs nothing visible.
		y -= jumper.G + 0.2f;
		if (vivo) {
			if (overlaps(jumper)) {
				if (jumper.est == J.ESTS.A) {
					mue();
					jumper.ast.assetManager.get("ata.mp3", Sound.class).play(
							jumper.ast.soni);
					return;
				} else if (jumper.pie(this)) {
					mue();
					jumper.ast.assetManager.get("ata.mp3", Sound.class).play(
							jumper.ast.soni);
					jumper.pisada();
					return;

				}

			}

			enElpiso = false;
			int s = walkers.size;
			// Index 0 of walkers is skipped here and in xBColi; an overlapping walker with ming
			// set kills the enemy instead of supporting it.
			for (int pw = 1; pw < s; pw++) {
				if (!overlaps(walkers.get(pw)))
					continue;
				if (walkers.get(pw).ming) {
					mue();
					jumper.ast.assetManager.get("ata.mp3", Sound.class).play(
							jumper.ast.soni);
					return;
				}
				y = walkers.get(pw).y + walkers.get(pw).height + 0.1f;

				enElpiso = true;
				break;
			}
			if (!enElpiso)

				for (int i = 0, nivelSize = nivel.size; i < nivelSize; i++)
					if (overlaps(nivel.get(i))) {
						y = nivel.get(i).y + nivel.get(i).height + 0.1f;
						enElpiso = true;
						break;
					}

			if (!enElpiso)
				for (int aa = 0; aa < enemies.size; aa++) {
					// Another EP only supports this one if it is alive and this y exceeds its y
					// plus 11; with the other at y=0 and this at y=12, 11<12 holds and this lands
					// at 16.1.
					if (!enemies.get(aa).vivo || !overlaps(enemies.get(aa))
							|| enemies.get(aa).y + (height - 5) >= y)
						continue;
					y = enemies.get(aa).y + enemies.get(aa).height + 0.1f;
					enElpiso = true;
					break;
				}
			if (!enElpiso)
				for (int aa = 0; aa < walk.size; aa++) {
					// An E supports this enemy only when its y is strictly lower.
					if (!walk.get(aa).vivo || !overlaps(walk.get(aa))
							|| walk.get(aa).y >= y)
						continue;
					y = walk.get(aa).y + walk.get(aa).height + 0.1f;
					enElpiso = true;
					break;
				}
			xBColi(nivel, walkers, enemies, jumper, s);
		} else {
			if (!miraDer)
				x -= 0.5f;
			else
				x += 0.5f;

			// Rises 2 per frame while jumper.EdieAnim is nonzero; once it reaches zero, dieAnim
			// stays false until reset and only gravity acts.
			if (dieAnim && jumper.EdieAnim != 0)
				y += 2;
			else
				dieAnim = false;

		}
	}

	public void xBColi(Array<Rectangle> nivel, Array<B> walkers,
			Array<EP> enemies, J jumper, int proyectil) {
		// Horizontal speed is jumper.Evx*1.1, shared by every EP.
		if (miraDer)
			x += jumper.Evx * 1.1f;
		else
			x -= jumper.Evx * 1.1f;

		int s = walkers.size;
		for (int pw = 1; pw < s; pw++) {
			if (!overlaps(walkers.get(pw)))
				continue;
			if (walkers.get(pw).ming) {
				mue();
				jumper.ast.assetManager.get("ata.mp3", Sound.class).play(
						jumper.ast.soni);
				return;
			}
			if (!miraDer)
				x = walkers.get(pw).x + walkers.get(pw).width + 0.1f;
			else
				x = walkers.get(pw).x - width - 0.1f;
			// After being pushed 0.1 clear of the walker, the enemy turns around and skips the
			// level check.
			miraDer ^= true;
			return;
		}

		for (int i = 0, nivelSize = nivel.size; i < nivelSize; i++) {
			if (!overlaps(nivel.get(i)))
				continue;
			if (!miraDer)
				x = nivel.get(i).x + nivel.get(i).width + 0.1f;
			else
				x = nivel.get(i).x - width - 0.1f;
			miraDer ^= true;
			return;
		}

	}

	public void yBColi(Array<B> walkers) {

	}

	void mue() {
		vivo = false;

	}

	@Override
	public void reset() {
		setPosition(0, 0);
		enElpiso = false;
		miraDer = true;
		vivo = true;
		dieflip = false;
		dieAnim = true;
		txtAct = null;

	}

	/**
	 * Rotates (vx, vy) by angulo degrees with the 2D rotation matrix; angulo 90 turns (1,0) into
	 * about (0,1). The shared dirDisp vector is overwritten on each call.
	 */
	Vector2 dirDisp(float angulo, float vx, float vy) {
		float ang = (float) (angulo * Math.PI / 180);
		anguloCos = (float) Math.cos(ang);
		anguloSen = (float) Math.sin(ang);
		tempX = (anguloCos * vx) - (anguloSen * vy);
		tempY = (anguloSen * vx) + (anguloCos * vy);
		dirDisp.set(tempX, tempY);
		return dirDisp;

	}

	/** Helper function to get the angle from two points */
	float dispEnAAngulo(float x1, float y1, float x2, float y2) {
		Float m = 1f;

		// atan gives -90..90 degrees, and subtracting 180 when x1>x2 covers the other half; from
		// (0,0) to (1,1) m is -1, atan gives -45 and the method returns 45.
		m = (y2 - y1) / (x1 - x2);
		Double angle = Math.toDegrees(Math.atan(m));

		Gdx.app.log("dispEnAAngulo", "" + angle);
		if (x1 > x2)
			angle -= 180;
		return (float) -angle;
	}

}
