/*
 * Maps zero to 1 and any other value, NaN included, to 0.
 */
package commons.matrix.functions;

import cern.colt.function.DoubleFunction;

public class Not implements DoubleFunction {

	public double apply(double a) {
		return (a != 0 ? 0 : 1);
	}
}
