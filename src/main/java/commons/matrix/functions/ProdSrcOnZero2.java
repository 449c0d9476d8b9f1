package commons.matrix.functions;

import cern.colt.function.IntIntDoubleFunction;
import cern.colt.matrix.DoubleMatrix2D;

/**
 * Multiplies each value by the value at the same position of the given
 * matrix, keeping the original value where that one is zero (both matrixes
 * must have the same dimension)
 * 
 */
public class ProdSrcOnZero2 implements IntIntDoubleFunction {

	private DoubleMatrix2D m2d;

	public ProdSrcOnZero2(DoubleMatrix2D m2d) {
		this.m2d = m2d;
	}

	public double apply(int r, int c, double a) {
		double prod = m2d.getQuick(r, c);
		// A zero in m2d keeps a instead of zeroing it: 3 against 0 stays 3, and 3 against 2 gives
		// 6.
		return (prod == 0 ? a : a * prod);
	}
}
