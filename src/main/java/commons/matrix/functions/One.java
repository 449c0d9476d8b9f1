/*
 * Returns 1 for every visited cell, whatever its position or value.
 */
package commons.matrix.functions;

import cern.colt.function.IntIntDoubleFunction;

public class One implements IntIntDoubleFunction {

	private final static double ONE = 1;

	public double apply(int r, int c, double a) {
		return ONE;
	}
}
