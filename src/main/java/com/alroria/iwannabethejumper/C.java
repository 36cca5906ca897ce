/*
 * Holds a velocity pair, an id and an alive flag; m() adds 0.1 to vx.
 */
package com.alroria.iwannabethejumper;

public class C {
    float vx;
    int vy;
    int id; boolean vivo;
    public C() {vx = 0; vy = 0;}
    public void m() {vx += .1f;}
}
