package com.alroria.iwannabethejumper;

import java.util.Random;

/**
 * Drop heights of the rain effect, which Lvl draws and lets fall while ast.esLl is set.
 */
public class Ll {
	short[] x;

	public Ll() {
		Random random = new Random();
		x = new short[40];
		for (int i = 0; i < x.length; i++)
			x[i] = (short) random.nextInt(560);
	}
}
