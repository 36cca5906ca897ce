/*
 * A falling, animated shooter enemy. Each m call drops it until it lands, faces it toward the
 * jumper, hurts the jumper on overlap and counts down to a shot from the shared bullet pool. d
 * picks the looping frame from the time st, which m advances by 0.01 per call.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;

public class S1 extends Rectangle {

    float st, cand;
    TextureRegion txtAct;
    Animation Ac;
    boolean eLP;

    boolean miraDer;

    public S1(Rectangle r, Animation anim) {
        set(r.x, r.y, 16, 16);

        st = 0;
        cand = 60;
        Ac = anim;
        eLP = false;
        miraDer = false;
    }

    void d(SpriteBatch sb) {
        // The flip state belongs to the region, which may be shared. The two checks below
        // therefore bring it in line with miraDer before every draw, whatever the last drawer
        // left.
        txtAct = (TextureRegion) Ac.getKeyFrame(st, true);
        if (!miraDer && txtAct.isFlipX()) {
            txtAct.flip(true, false);
        }
        if (miraDer && !txtAct.isFlipX()) {
            txtAct.flip(true, false);
        }
        sb.draw(txtAct, x, y, width, height);
    }

    public void m(Array<Rectangle> colis, J jumper, Array<Bl> bullets) {
        st += .01;
        cand--;
        if (cand == 0) {
            // The first shot comes after 60 calls. Later shots come every 40 calls.
            cand = 40;
            disp(bullets);
        }

        if (overlaps(jumper)) {
            jumper.atacado();
        }

        if (jumper.x < x) {
            miraDer = false;
        } else {
            miraDer = true;
        }

        if (!eLP) {
            // As in the turret enemy, the drop comes before the overlap test, so it stops just
            // inside the ground and never falls again.
            y--;
            for (int i = 0; i < colis.size; i++) {
                if (overlaps(colis.get(i))) {
                    eLP = true;
                    break;
                }
            }
        }
    }

    void disp(Array<Bl> bullets) {
        for (int i = 0; i < bullets.size; i++) {
            if (!bullets.get(i).vivo) {
                bullets.get(i).s(miraDer, x, y + 8);
                break;
            }
        }
    }

}
