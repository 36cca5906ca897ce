/*
 * Detects when the jumper is boxed in by grounded walkers and tall objectives, and then keeps
 * reporting that trap. m runs only while the jumper has no vertical movement. It moves this
 * rectangle to 40 above the jumper, adds up the heights of overlapping grounded walkers into con,
 * and treats a tall objective as 32. Once con passes 63, it records the gap bounds xAtrA and xAtrB
 * and the trapped height yAtra, and sets f2. Later calls then test whether the jumper climbed out
 * or a walker entered the gap.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;

public class SBP extends Rectangle {

    /**
     * xAtrA and xAtrB are the left and right edges of the gap, starting from ±200000 as sentinels.
     * yAtra is the jumper's height, truncated to an int, when the trap was set.
     */
    int xAtrA, xAtrB, yAtra;
    byte con = 0;
    short relg;
    boolean rep, contRel, camb;
    byte cont;

    boolean f2 = false;

    public SBP() {
        set(0, 100, 64, 16);
    }

    public boolean m(Array<B> walkers, Array<Rectangle> objetives, J jumper) {
        // The jumper's y equals yAnt only when there was no vertical motion since the last frame.
        // Otherwise false is returned and f2 is left as it was.
        if (jumper.y == jumper.yAnt) {
            con = 0;
            if (f2) {
                // In the trapped state, the rectangle becomes a strip 10 above the trapped height
                // that spans the gap between the recorded bounds.
                y = yAtra + 10;
                x = xAtrA + 1;
                width = xAtrB - xAtrA - 1;
                // Rising above the trapped height, even by one whole unit after truncation,
                // releases the trap.
                if (yAtra < (int) jumper.y) {
                    f2 = false;
                    return false;
                }

                // Index 0 of walkers is skipped here, as in every walker loop in this method.
                for (int i = 1; i < walkers.size; i++) {
                    if (walkers.get(i).enElpiso) {
                        if (overlaps(walkers.get(i))) {
                            f2 = false;
                            return false;
                        }
                    }
                }
                return true;
            } else {
                contRel = false;
                yAtra = 0;
                // This centring uses the width left by the previous call, which may be 96.
                x = jumper.x - width / 2 + jumper.width / 2;
                y = jumper.y + 40;
                xAtrA = -200000;
                xAtrB = 200000;
                // countB sums walkers on the left, countC on the right; 32 marks a side already closed
                byte countB = 32, countC = 0;
                // camb alternates on each untrapped evaluation, so successive frames switch
                // between the objective-aware 64-wide scan and the 96-wide walker-only scan.
                camb = !camb;
                boolean victimWanted = false;
                if (!camb) {
                    for (int i = 0; i < objetives.size; i++) {
                        if (overlaps(objetives.get(i)) && objetives.get(i).height > 10) {
                            victimWanted = true;
                            // The bound test compares against the objective's right edge, so xAtrA
                            // ends up at the farthest such edge.
                            if (objetives.get(i).x < jumper.x) {
                                con = 32;
                                x = objetives.get(i).x + objetives.get(i).width;
                                if (xAtrA < objetives.get(i).x + objetives.get(i).width) {
                                    xAtrA = (int) (objetives.get(i).x + objetives.get(i).width);
                                }
                            } else {
                                con = 32;
                                x = objetives.get(i).x - width;
                                if (xAtrB > objetives.get(i).x) {
                                    xAtrB = (int) objetives.get(i).x;
                                }
                                countB = 0;
                                // An objective on the right closes that side with countC 32, so
                                // right walkers add nothing. countB is reopened so that left
                                // walkers count.
                                countC = 32;
                            }
                            width = 64;
                            break;
                        }
                    }
                    // With no objective, the left side opens. With an objective on the left,
                    // countB keeps 32, so left walkers are ignored in con.
                    if (!victimWanted) {
                        countB = 0;
                    }
                    for (int i = 1; i < walkers.size; i++) {
                        if (walkers.get(i).enElpiso && overlaps(walkers.get(i))) {
                            if (walkers.get(i).x < jumper.x) {
                                // A side keeps adding heights while its sum is under 30. For
                                // example, with walkers of height 16 on one side, the sums go 16
                                // then 32, so a third walker adds nothing.
                                if (countB < 30) {
                                    con += walkers.get(i).height;
                                    countB += walkers.get(i).height;
                                }
                                if (xAtrA < walkers.get(i).x + 16) {
                                    xAtrA = (int) walkers.get(i).x + 16;
                                }
                            } else {
                                if (countC < 30) {
                                    con += walkers.get(i).height;
                                    countC += walkers.get(i).height;
                                }
                                if (xAtrB > walkers.get(i).x) {
                                    // The test uses the walker's x, but the bound stored is one
                                    // less.
                                    xAtrB = (int) walkers.get(i).x - 1;
                                }
                            }
                        }
                    }
                } else {
                    width = 96;
                    byte coxAtrA = 0, coxAtrB = 0;
                    for (int i = 1; i < walkers.size; i++) {
                        if (walkers.get(i).enElpiso && overlaps(walkers.get(i))) {
                            if (walkers.get(i).x < jumper.x) {
                                if (coxAtrA < 30) {
                                    con += walkers.get(i).height;
                                    coxAtrA += walkers.get(i).height;
                                } else if (coxAtrA == 32) {
                                    x = walkers.get(i).x + walkers.get(i).width;
                                }
                                if (xAtrA < walkers.get(i).x + 16) {
                                    xAtrA = (int) walkers.get(i).x + 16;
                                }
                            } else {
                                if (coxAtrB < 30) {
                                    con += walkers.get(i).height;
                                    coxAtrB += walkers.get(i).height;
                                } else if (coxAtrB == 32) {
                                    x = walkers.get(i).x - width + 1;
                                }
                                if (xAtrB > walkers.get(i).x) {
                                    xAtrB = (int) walkers.get(i).x - 1;
                                }
                            }
                        }
                    }
                }

                // For example, an objective on the left (32) plus two 16-high walkers on the right
                // (32) gives 64, which traps the jumper.
                if (con > 63) {
                    yAtra = (int) jumper.y;
                    cont = 127;
                    contRel = false;
                    f2 = true;
                    return true;
                }
            }
        }
        return false;
    }
}
