/*
 * Builds the Bz subclass for a level identifier with the given arc flag and sets its start
 * position; some identifiers share a type and even a position.
 */
package com.alroria.iwannabethejumper;

public class Bzs {
    public Bz ini(short identifier, boolean arc) {
        // Identifiers outside 0 to 10 return this Bz0 with no setPos call.
        Bz b = new Bz0(arc);
        if (identifier == 0) {
            b = new Bz0(arc);
            b.setPos(6240,864);
        }
        else if ( identifier == 1) {
            b = new Bz1(arc);
            b.setPos(6240,864);
        }
        else if (identifier == 2 ) {
            b = new Bz3(arc);
            b.setPos(256, 320);
        }

        else if (identifier == 3) {
            // Identifiers 3, 6, 7 and 8 all build Bz5; 6 and 7 share a position.
            b = new Bz5(arc);
            b.setPos(80,300);
        }
        else if (identifier == 4) {
            b = new Bz1(arc);
            b.setPos(4576, 76);
        }
        else if (identifier == 5) {
            b = new Bz3(arc);
            b.setPos(832, 1056);
        }
        else if (identifier == 6) {
            b = new Bz5(arc);
            b.setPos(832, 960);
        }
        else if (identifier == 7) {
            b = new Bz5(arc);
            b.setPos(832, 960);
        }
        else if (identifier == 8){
            b = new Bz5(arc);
            b.setPos(10000,1000);
        }
        else if (identifier == 9) {
            b = new Bz11(arc);
            b.setPos(8800, 252);
        }
        else if (identifier == 10){
            b = new BzFin(arc);
            b.setPos(4320,190);
        }
        return b;
    }
}
