/*
 * Divides each visited value by the same cell of the matrix given at construction, keeping the
 * value where that cell is zero.
 */
package commons.matrix.functions;

import cern.colt.function.IntIntDoubleFunction;
import cern.colt.matrix.DoubleMatrix2D;

public class DivIntIntDoubleFunction implements IntIntDoubleFunction {

	private DoubleMatrix2D m2d;

	public DivIntIntDoubleFunction(DoubleMatrix2D m2d) {
		this.m2d = m2d;
	}

	public double apply(int r, int c, double a) {
		double denominator = m2d.getQuick(r, c);
		return (denominator == 0 ? a : a / denominator);
	}
}
