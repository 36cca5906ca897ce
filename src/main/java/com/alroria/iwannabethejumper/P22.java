/*
 * Tests the jumper against a triangle in the 32×32 area at impBig's corner and calls
 * jumper.atacado() on contact. m picks the method: L, U and D go to l, u and d, and anything else
 * goes to r. Each method splits the area into two halves, checks the jumper's box against a half's
 * bounds, then compares its position with that half's sloped line, so atacado can run twice per
 * call. All geometry sits in fields rewritten on each call.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;

public class P22 {

    float w, h, x, y, mit, t, x2, y2;

    P22() {
        // x starts at 0, so x2 is 16 and neither swap fires; every method resets these fields from
        // impBig before use.
        mit = 16;
        x2 = (x + 16);
        if (x > x2) {
            w = x;
            h = x2;
            x = h;
            x2 = w;
        }
        if (y > y2) {
            w = y;
            h = y2;
            y = h;
            y2 = w;
        }

    }

    void m(ShapeRenderer pen, J jumper, Rectangle impBig, J.P2Pos direction) {
        switch (direction) {
            case L:
                l(jumper, pen, impBig);
                break;
            case U:
                u(jumper, pen, impBig);
                break;
            case D:
                d(jumper, pen, impBig);
                break;
            default:
                r(jumper, pen, impBig);
        }
    }

    /**
     * Because x < x2, the swap leaves x on the right edge (left + 32) and x2 on the left. The
     * upper band's line falls from (left, bottom + 32) to (left + 32, bottom + 16) and hits below
     * it; the lower band's line rises from (left, bottom) to the same point and hits when the
     * jumper's top is above it.
     */
    void r(J jumper, ShapeRenderer pen, Rectangle impBig) {
        x = impBig.x;
        x2 = (x  + mit * 2);
        y = impBig.y  + mit;
        y2 = (impBig.y  + mit * 2);
        if (x < x2) {
            w = x;
            h = x2;
            x = h;
            x2 = w;
        }
        if (y > y2) {
            w = y;
            h = y2;
            y = h;
            y2 = w;
        }
        w = (x - x2);
        h = y2 - y;
        if (jumper.x + jumper.width > x2 && jumper.x < x2 + w && jumper.y + jumper.height > y && jumper.y < y + h) {
            if (jumper.y < y + (h / (w / (x - jumper.x)))) {
                jumper.atacado();
            }

        }
        w = y;
        h = y2;
        y = h - mit;
        y2 = y - mit;
        w = (x - x2);
        h = y - y2;
        if (jumper.x + jumper.width > x2 && jumper.x < x2 + w && jumper.y + jumper.height > y2 && jumper.y < y2 + h) {
            if (jumper.y + jumper.height > (y2 + h) + (h / (w / ((jumper.x - x))))) {
                jumper.atacado();
            }
        }

    }

    /**
     * The swap again puts x at left + 16 and x2 at left. The left half's line falls from (left,
     * top) to (left + 16, bottom), the right half's rises from there to (left + 32, top), and each
     * hits when the jumper's top is above its line.
     */
    void d(J jumper, ShapeRenderer pen, Rectangle impBig) {
        x = impBig.x;
        x2 = (x  + 16);
        y = impBig.y;
        y2 = (y  + 32);
        if (x < x2) {
            w = x;
            h = x2;
            x = h;
            x2 = w;
        }
        if (y > y2) {
            w = y;
            h = y2;
            y = h;
            y2 = w;
        }
        w = (x - x2);
        h = y2 - y;
        if (jumper.x + jumper.width > x2 && jumper.x < x2 + w && jumper.y + jumper.height > y  && jumper.y < y + h) {
            if (jumper.y + jumper.height > (y + h) - (h / (w / ((jumper.x + jumper.width) - x2)))) {
                jumper.atacado();
            }

        }
        x += mit;
        x2 += mit;
        w = y;
        h = y2;
        y = h;
        y2 = w;
        w = (x - x2);
        h = y - y2;
        if (jumper.x + jumper.width > x2 && jumper.x < x2 + w && jumper.y + jumper.height > y2 && jumper.y < y2 + h) {
            // Float division: jumper.x equal to x2 makes w / 0 infinite and t 0, with no
            // exception.
            t = (h / (w / ((jumper.x - x2))));
            Gdx.app.log("t", "" + t);
            if (jumper.y + jumper.height > ((y2 + t))) {
                jumper.atacado();
            }

        }

    }

    /**
     * The left half's line rises from (left, bottom) to (left + 16, top) and the right half's
     * falls from there to (left + 32, bottom); each hits when jumper.y is below its line. Example
     * at (0, 0): jumper.x 20 gives 32 − 32 × 4 / 16 = 24 in the right half.
     */
    void u(J jumper, ShapeRenderer pen, Rectangle impBig) {
        x = impBig.x;
        x2 = (x  + 16);
        y = impBig.y;
        y2 = (y  + 32);
        if (x > x2) {
            w = x;
            h = x2;
            x = h;
            x2 = w;
        }
        if (y > y2) {
            w = y;
            h = y2;
            y = h;
            y2 = w;
        }
        w = x2 - x;
        h = y2 - y;
        if (jumper.x + jumper.width > x  && jumper.x < x + w  && jumper.y + jumper.height > y  && jumper.y < y + h) {
            if (jumper.y < y + (h / (w / ((jumper.x + jumper.width) - x)))) {
                pen.setColor(Color.RED);
                jumper.atacado();
            } else {
                pen.setColor(Color.GREEN);
            }
        }
        x += mit;
        x2 += mit;
        w = y;
        h = y2;
        y = h;
        y2 = w;
        w = x2 - x;
        h = y - y2;
        if (jumper.x + jumper.width > x
                && jumper.x < x + w
                && jumper.y + jumper.height > y - h
                && jumper.y < y
        ) {
            if (jumper.y < y - (h / (w / ((jumper.x - x))))) {
                jumper.atacado();
            }
        }

    }

    /**
     * Upper band: the line rises from (left, bottom + 16) to (left + 32, bottom + 32), and
     * jumper.y below it hits; the lower band then tests the strip from bottom to bottom + 16.
     */
    void l(J jumper, ShapeRenderer pen, Rectangle impBig) {
        x = impBig.x ;
        x2 = (x +mit*2);
        y = impBig.y + mit;
        y2 = (impBig.y  + mit*2);
        if (x > x2) {
            w = x;
            h = x2;
            x = h;
            x2 = w;
        }
        if (y > y2) {
            w = y;
            h = y2;
            y = h;
            y2 = w;
        }
        w = (x2 - x);
        h = y2 - y;
        if (jumper.x + jumper.width > x && jumper.x < x + w && jumper.y + jumper.height > y && jumper.y < y + h) {
            if (jumper.y < y + (h / (w / ((jumper.x + jumper.width) - x)))) {
                jumper.atacado();
            }
        }
        w = y;
        h = y2;
        y = h - mit;
        y2 = y - mit;
        w = (x2 - x);
        h = y - y2;
        if (jumper.x + jumper.width > x && jumper.x < x + w && jumper.y + jumper.height > y - h && jumper.y < y) {
            if (jumper.y > y - (mit*2) + (h / (w / ((x - jumper.x))))) {
                jumper.atacado();
            }
        }

    }
}
