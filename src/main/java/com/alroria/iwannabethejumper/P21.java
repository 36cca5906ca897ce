/*
 * Tests the jumper against two sloped segments and draws them. ini sets corners (x, y) and (x + 16
 * + ang, y + 32 − ang), swapping so that x ≤ x2 and y ≤ y2. d tests and draws the rising edge,
 * then shifts 16 right with the y ends flipped to test and draw a falling one. It colours yellow
 * without box overlap, red when atacado runs and green otherwise.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public class P21 {

    float w, h, x, y, mit, ang, x2, y2;

    P21() {
    }

    void ini( float curRow, float curCol) {
        mit = 16;
        x = curRow;
        x2 = (x + 16) + ang;
        y = curCol;
        y2 = (y + 32) - ang;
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

    void d(ShapeRenderer pen, J jumper) {
        w = x2 - x;
        h = y2 - y;
        if (jumper.x + jumper.width > x && jumper.x < x + w && jumper.y + jumper.height > y && jumper.y < y + h) {
            // Example: ini(0, 0) with ang 0 gives w 16 and h 32; a jumper right edge at 8 gives 32
            // / (16 / 8) = 16, so jumper.y below 16 hits. The overlap test keeps the divisor above
            // 0.
            if (jumper.y < y + (h / (w / ((jumper.x + jumper.width) - x)))) {
                pen.setColor(Color.RED);
                jumper.atacado();
            } else {
                pen.setColor(Color.GREEN);
            }
            Gdx.app.log("p", "" + (h / (w / ((jumper.x + jumper.width) - x))));
        } else {
            pen.setColor(Color.YELLOW);

        }
        pen.line(x, y, x2, y2);
        x += mit;
        x2 += mit;
        w = y - ang;
        h = y2;
        y = h;
        y2 = w;
        w = (x2 - x);
        h = y - y2;
        if (jumper.x + jumper.width > x
                && jumper.x < x + w
                && jumper.y + jumper.height > y - h
                && jumper.y < y) {
            if (jumper.y < y - (h / (w / ((jumper.x - x))))) {
                pen.setColor(Color.RED);
                jumper.atacado();
            } else {
                pen.setColor(Color.GREEN);
            }
            Gdx.app.log("p", "" + (h / (w / ((jumper.x + jumper.width) - x))));
        } else {
            pen.setColor(Color.YELLOW);
        }
        pen.line((float) (x + Math.cos(90)), (float) (y + Math.sin(90)), (float) (x2 + Math.sin(90)), (float) (y2 + Math.cos(90)));
        x -= mit;
        x2 -= mit;

        // Shifting back and swapping the y ends again restores x, y, x2 and y2, so d can run every
        // frame on the same fields.
        w = y;
        h = (y2+ang);
        y = h;
        y2 = w;
        w = (x2 - x);
    }

}
