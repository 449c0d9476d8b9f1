/*
 * Returns a divided by b, or a unchanged when b is zero.
 */
package commons.matrix.functions;

import cern.colt.function.DoubleDoubleFunction;

public class DivDoubleDoubleFunction implements DoubleDoubleFunction {
	public double apply(double a, double b) {
		return (b == 0 ? a : a / b);
	}
}
