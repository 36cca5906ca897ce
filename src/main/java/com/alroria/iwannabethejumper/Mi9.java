/*
 * Returns whether the jumper overlaps assets.f; des returns null, and the constructor stores
 * nothing.
 */
package com.alroria.iwannabethejumper;

public class Mi9 implements MiI {
    Mi9(Ast ast, J j) {

    }
    @Override
    public boolean i(Ast assets, J jumper) {
        if(jumper.overlaps(assets.f)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String des() {
        return null;
    }
}
