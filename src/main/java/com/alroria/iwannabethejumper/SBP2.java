/*
 * Detects a jumper boxed in by grounded walkers and tall objectives, counting walkers rather than
 * their heights. Each call recentres a 72-wide rectangle above the jumper. Untrapped, it builds
 * the message score mensaje and the bounds xAtrA and xAtrB, and sets f2 once the score exceeds 3.
 * Trapped, it releases f2 when a grounded walker overlaps the span between the bounds. On each
 * path that is not released, it writes a marker position and debug text to the jumper.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;

public class SBP2 extends Rectangle {

    int xAtrA, xAtrB, yAtra;
    boolean contRel, camb, rep;
    byte cont;

    boolean f2 = false;

    public SBP2() {
        set(0, 100, 64, 16);
    }

    public boolean m(Array<B> walkers, Array<Rectangle> objetives, J jumper) {
        rep = false;
        width = 72;
        x = jumper.x - width / 2 + jumper.width / 2;
        y = jumper.y + 40;
        byte count = 0, mensaje = 0;
        if (!f2) {
            // The sentinels are inverted because xAtrA tracks a minimum over left walkers and
            // xAtrB a maximum over right walkers.
            xAtrA = 200000;
            xAtrB = -200000;
            camb = !camb;
            for (int i = 1; i < walkers.size; i++) {
                if (walkers.get(i).enElpiso && overlaps(walkers.get(i))) {
                    if (walkers.get(i).x < jumper.x) {
                        mensaje++;
                        count++;
                        // mensaje counts walkers on both sides, so the snap happens on the second
                        // overlapping walker overall, and only on camb frames.
                        if (camb && mensaje == 2) {
                            x = walkers.get(i).x + walkers.get(i).width;
                        }
                        if (xAtrA > walkers.get(i).x) {
                            xAtrA = (int) walkers.get(i).x;
                        }
                    } else {
                        // count is shared by both sides. After two walkers, a right walker snaps
                        // the rectangle to its left instead of adding to the score.
                        if (count < 2) {
                            mensaje++;
                            count++;
                        } else if (count == 2) {
                            x = walkers.get(i).x - width + 1;
                        }
                        if (xAtrB < walkers.get(i).x - walkers.get(i).width) {
                            xAtrB = (int) (walkers.get(i).x - walkers.get(i).width);
                        }
                    }
                }
            }
            for (int i = 0; i < objetives.size; i++) {
                if (overlaps(objetives.get(i)) && objetives.get(i).height > 10) {
                    // Only the first tall objective counts, adding 2 to the score.
                    mensaje += 2;
                    if (objetives.get(i).x < jumper.x) {
                        x = objetives.get(i).x + objetives.get(i).width;
                        if (xAtrA > objetives.get(i).x) {
                            xAtrA = (int) (objetives.get(i).x + objetives.get(i).width);
                        }
                        // A score under 4 means fewer than two walkers came before the objective.
                        // The opposite bound is reset, and rep triggers a rescan of the walkers.
                        if (mensaje < 4) {
                            rep = true;
                            xAtrB = -200000;
                        }
                    } else {
                        if (xAtrB < objetives.get(i).x) {
                            xAtrB = (int) (objetives.get(i).x - width);
                        }
                        x = objetives.get(i).x - width;
                        if (mensaje < 4) {
                            rep = true;
                            xAtrA = 200000;
                        }
                    }
                    break;
                }
            }
            if (rep) {
                // The rescan refills both bounds from the overlapping grounded walkers after the
                // reset.
                for (int i = 1; i < walkers.size; i++) {
                    if (walkers.get(i).enElpiso && overlaps(walkers.get(i))) {
                        if (walkers.get(i).x < jumper.x) {
                            if (xAtrA > walkers.get(i).x) xAtrA = (int) walkers.get(i).x;
                        } else if (xAtrB < walkers.get(i).x - walkers.get(i).width) {
                            xAtrB = (int) (walkers.get(i).x - walkers.get(i).width);
                        }
                    }
                }
            }
        } else {
            x = jumper.x - width / 2 + jumper.width / 2;
            y = jumper.height / 2 + jumper.y;
            for (int i = 1; i < walkers.size; i++) {
                if (walkers.get(i).enElpiso) {
                    // The test passes when the walker overlaps horizontally the span from xAtrA to
                    // xAtrB.
                    if (xAtrA < walkers.get(i).x + walkers.get(i).width && xAtrB > walkers.get(i).x) {
                        f2 = false;
                        return false;
                    }
                }
            }
        }
        // This point and the label are updated on every call that does not return early, trapped
        // or not.
        jumper.imp2.set(jumper.x+jumper.width/2, y);
        jumper.labelbitmapFont.setText("xAtrA "+xAtrA+"\nxAtrB "+xAtrB+"\nATRAPADO\nAqui pasara algo,\naun no se que,\nalguna idea?");
        // For example, an objective (2) plus two walkers (1 each) scores 4. In the trapped branch
        // mensaje stays 0, so those calls return false while f2 stays set.
        if (mensaje > 3) {
            yAtra = (int) jumper.y;
            f2 = true;
            return true;
        }
        return false;
    }
}
