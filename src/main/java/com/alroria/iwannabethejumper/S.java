/*
 * A falling turret enemy that hurts the jumper on contact and fires from a shared bullet pool.
 * Each m call drops it one unit until it first touches a collision rectangle, turns it toward the
 * jumper and counts down to its next shot. d draws the sprite once at full alpha and then four
 * fading copies that rise from the trail points a, b and c.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class S extends Rectangle {

    float st, cand;
    boolean eLP;

    boolean miraDer;

    Vector2 a, b, c;

    public S(Rectangle r) {
        set(r.x, r.y, 16, 16);

        st = 0;
        cand = 120;
        eLP = false;
        miraDer = false;

        // The trail points start at different offsets, so the copies are out of step. b and c then
        // drift 0.5 sideways per unit of rise, which gives 10 units over a 20-unit cycle.
        a = new Vector2(x, y);
        b = new Vector2(x + 5, y);
        c = new Vector2(x - 5, y + 6);
    }

    void d(SpriteBatch sb, Sprite shooter) {
        shooter.setPosition(x, y);
        shooter.draw(sb, 1);

        shooter.setPosition(x, a.y - 2);
        // Alpha is the distance left to the top of the 20-unit band divided by 20. For example, a
        // copy 10 above y draws at 0.5, and one at y draws at 1.
        shooter.draw(sb, (y+20-(a.y-2)) / 20);
        a.add(0, 1);
        if (a.y > y + 20) {
            // Wrapping by 20 keeps each copy inside the band above the sprite, so the alpha stays
            // between 0 and 1.
            a.y -= 20;
        }

        shooter.setPosition(a.x, a.y);
        shooter.draw(sb, (y+20-a.y) / 20);
        b.add(.5f, 1);
        if (b.y > y + 20) {
            b.y -= 20;
            b.x = x;
        }

        shooter.setPosition(b.x, b.y);
        shooter.draw(sb, (y+20-b.y) / 20);
        c.add(-.5f, 1);
        if (c.y > y + 20) {
            c.y -= 20;
            c.x = x;
        }

        shooter.setPosition(c.x, c.y);
        shooter.draw(sb, (y+20-c.y) / 20);
    }

    public void m(Array<Rectangle> colis, J jumper, Array<Bl> bullets) {
        st += .01;
        // cand is decremented by whole steps from 120, so the exact equality with 0 holds, and a
        // shot fires every 120 calls.
        cand--;
        if (cand == 0) {
            cand = 120;
            disp(bullets);
        }

        if (overlaps(jumper)) {
            jumper.atacado();
        }

        // When the x values are equal, it faces right.
        if (jumper.x < x) {
            miraDer = false;
        } else {
            miraDer = true;
        }

        // eLP latches on the first overlap, so falling stops for good. The drop happens before the
        // check, so the enemy rests sunk by up to one unit.
        if (!eLP) {
            y--;
            for (int i = 0; i < colis.size; i++) {
                if (overlaps(colis.get(i))) {
                    eLP = true;
                    break;
                }
            }
        }
    }

    /**
     * Reuses the first bullet whose vivo is false, spawning it 8 above the bottom edge. If every
     * bullet is alive, no shot is fired.
     */
    void disp(Array<Bl> bullets) {
        for (int i = 0; i < bullets.size; i++) {
            if (!bullets.get(i).vivo) {
                bullets.get(i).s(miraDer, x, y + 8);
                break;
            }
        }
    }

}
