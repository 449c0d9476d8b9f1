/*
 * Raises each visited cell to p, set by setExponent; before that p is 0.0, so every cell becomes
 * 1.
 */
package commons.matrix.functions;

import cern.colt.function.IntIntDoubleFunction;

public class Pow implements IntIntDoubleFunction {
	private double p;

	public void setExponent(double p) {
		this.p = p;
	}

	public double apply(int r, int c, double a) {
		return Math.pow(a, p);
	}
}
