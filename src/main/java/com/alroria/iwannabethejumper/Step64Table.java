package com.alroria.iwannabethejumper;

/**inits step table using step=(+ 64)
 * ex: step[x]={0,64,128,192,256...} */
public class Step64Table {
	/**
	 * steps[0] keeps Java's default 0, so steps[x] is 64*x, ending at 576 in steps[9].
	 */
	short[] steps = new short[10];
	public Step64Table(){
		
		for (int x = 1; x < steps.length; x++) {
			steps[x]=(short) (steps[x-1]+64);
		}
	
	}
	
}
