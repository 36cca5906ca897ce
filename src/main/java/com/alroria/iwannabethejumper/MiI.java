/*
 * Contract for a check against the assets and jumper, plus a description.
 */
package com.alroria.iwannabethejumper;

public interface MiI {
    boolean i(Ast ast, J j);
    String des();
}
