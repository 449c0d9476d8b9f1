/*
 * Element-wise and linear-algebra helpers over Colt matrices. Most operations come in pairs: the
 * short form works in place, changing and returning its first argument, and the form with copy set
 * to true works on a copy instead. The 2D division and product touch only non-zero cells of the
 * first matrix and keep a cell where the second matrix holds zero, so they differ from plain
 * element-wise operations.
 */
package commons.matrix;

import cern.colt.function.DoubleDoubleFunction;
import cern.colt.list.IntArrayList;
import cern.colt.matrix.DoubleFactory2D;
import cern.colt.matrix.DoubleMatrix1D;
import cern.colt.matrix.DoubleMatrix2D;
import cern.colt.matrix.impl.DenseDoubleMatrix1D;
import cern.colt.matrix.impl.SparseDoubleMatrix1D;
import cern.colt.matrix.impl.SparseDoubleMatrix2D;
import cern.colt.matrix.linalg.Algebra;
import cern.jet.math.Functions;

import commons.matrix.functions.DivDoubleDoubleFunction;
import commons.matrix.functions.DivIntIntDoubleFunction;
import commons.matrix.functions.Not;
import commons.matrix.functions.One;
import commons.matrix.functions.ProdSrcOnZero2;

import edu.umbc.cs.maple.utils.ColtUtils;

public class MatrixUtils {

	/**
	 * An r x c matrix gives a dense vector of r row sums.
	 */
	public static DoubleMatrix1D sumAllRows(DoubleMatrix2D m2d) {
		double[] arr = new double[m2d.rows()];
		for (int i = 0; i < arr.length; i++) {
			arr[i] = ColtUtils.rowsum(m2d, i);
		}
		return new DenseDoubleMatrix1D(arr);
	}

	public static DoubleMatrix1D sumAllCols(DoubleMatrix2D m2d) {
		double[] arr = new double[m2d.columns()];
		for (int i = 0; i < arr.length; i++) {
			arr[i] = ColtUtils.colsum(m2d, i);
		}
		return new DenseDoubleMatrix1D(arr);
	}

	public static DoubleMatrix1D dotDivision(DoubleMatrix1D m1d,
			DoubleMatrix1D other) {
		return dotDivision(m1d, other, false);
	}

	public static DoubleMatrix1D dotDivision(DoubleMatrix1D m1d,
			DoubleMatrix1D other, boolean copy) {
		// A zero in other keeps the value: [6,0,4] divided by [3,5,0] gives [2,0,4].
		DoubleMatrix1D res = (copy ? m1d.copy() : m1d);
		IntArrayList indexList = new IntArrayList();
		res.getNonZeros(indexList, null);

		return res.assign(other, new DivDoubleDoubleFunction(), indexList);
	}

	public static DoubleMatrix2D dotDivision(DoubleMatrix2D m2d,
			DoubleMatrix2D other) {
		return dotDivision(m2d, other, false);
	}

	public static DoubleMatrix2D dotDivision(DoubleMatrix2D m2d,
			DoubleMatrix2D other, boolean copy) {
		DoubleMatrix2D res = (copy ? m2d.copy() : m2d);

		// forEachNonZero rewrites only non-zero cells, and a zero divisor keeps the dividend:
		// [[6,0],[4,9]] by [[3,5],[0,3]] gives [[2,0],[4,3]].
		res.forEachNonZero(new DivIntIntDoubleFunction(other));
		return res;
	}

	public static DoubleMatrix2D dotProduct(DoubleMatrix2D m2d,
			DoubleMatrix2D other) {
		return dotProduct(m2d, other, false);
	}

	public static DoubleMatrix2D dotProduct(DoubleMatrix2D m2d,
			DoubleMatrix2D other, boolean copy) {
		DoubleMatrix2D res = (copy ? m2d.copy() : m2d);

		// [[2,3]] times [[4,0]] gives [[8,3]], since the 3 meets a zero.
		res.forEachNonZero(new ProdSrcOnZero2(other));
		return res;
	}

	public static DoubleMatrix2D not(DoubleMatrix2D m2d) {
		return not(m2d, false);
	}

	public static DoubleMatrix2D not(DoubleMatrix2D m2d, boolean copy) {
		DoubleMatrix2D res = (copy ? m2d.copy() : m2d);

		// Every cell is rewritten, so a sparse matrix fills with ones wherever it held zero.
		res.assign(new Not());
		return res;
	}

	public static DoubleMatrix2D plus(DoubleMatrix2D m2d, DoubleMatrix2D other) {
		return plus(m2d, other, false);
	}

	public static DoubleMatrix2D plus(DoubleMatrix2D m2d, DoubleMatrix2D other,
			boolean copy) {
		return func(m2d, other, copy, Functions.plus);
	}

	public static DoubleMatrix2D plusIgnoreDimensions(DoubleMatrix2D m2d,
			DoubleMatrix2D other) {
		return plusIgnoreDimensions(m2d, other, false);
	}

	public static DoubleMatrix2D plusIgnoreDimensions(DoubleMatrix2D m2d,
			DoubleMatrix2D other, boolean copy) {
		DoubleMatrix2D output = copy ? m2d.copy() : m2d;

		// Bounds come from m2d alone; other, read unchecked by getQuick, needs at least as many
		// rows and columns.
		for (int r = 0; r < m2d.rows(); r++)
			for (int c = 0; c < m2d.columns(); c++)
				output.setQuick(r, c, output.getQuick(r, c)
						+ other.getQuick(r, c));
		return output;
	}

	public static DoubleMatrix2D sub(DoubleMatrix2D m2d, DoubleMatrix2D other) {
		return sub(m2d, other, false);
	}

	public static DoubleMatrix2D sub(DoubleMatrix2D m2d, DoubleMatrix2D other,
			boolean copy) {
		return func(m2d, other, copy, Functions.minus);
	}

	private static DoubleMatrix2D func(DoubleMatrix2D m2d,
			DoubleMatrix2D other, boolean copy, DoubleDoubleFunction f) {
		DoubleMatrix2D res = (copy ? m2d.copy() : m2d);
		// assign needs equal shapes and stores f(own, other) in each cell, so sub gives m2d minus
		// other.
		res.assign(other, f);
		return res;
	}

	public static void divideByScalar(DoubleMatrix2D m2d, double scalar) {
		// No copy form: m2d always changes.
		m2d.assign(Functions.div(scalar));
	}

	public static DoubleMatrix2D mult(DoubleMatrix2D m2d, DoubleMatrix2D other) {
		return Algebra.DEFAULT.mult(m2d, other);
	}

	public static DoubleMatrix2D repeat(DoubleMatrix2D m, int rtimes,
			int ctimes) {
		// Sparse input, including ExtendedSparseDoubleMatrix2D, stays sparse; a 2 x 3 matrix with
		// rtimes 2 and ctimes 3 becomes 4 x 9.
		if (m instanceof SparseDoubleMatrix2D)
			return DoubleFactory2D.sparse.repeat(m, rtimes, ctimes);
		else
			return DoubleFactory2D.dense.repeat(m, rtimes, ctimes);
	}

	public static DoubleMatrix2D repeat(DoubleMatrix1D v, int rtimes,
			int ctimes) {
		// A length-3 vector with rtimes 4 and ctimes 1 gives a 4 x 3 matrix.
		return repeat(to2D(v, 1), rtimes, ctimes);
	}

	public static DoubleMatrix2D transpose(DoubleMatrix1D v) {
		// Convert to a one-row 2D matrix and then transpose it
		return transpose(to2D(v, 1));
	}

	public static DoubleMatrix2D transpose(DoubleMatrix2D m2d) {
		// Algebra returns a view sharing cells with m2d, so writes show in both.
		return Algebra.DEFAULT.transpose(m2d);
	}

	public static DoubleMatrix2D powerByScalar(DoubleMatrix2D matrix,
			double scalar) {
		return powerByScalar(matrix, scalar, false);
	}

	public static DoubleMatrix2D powerByScalar(DoubleMatrix2D matrix,
			double scalar, boolean copy) {
		DoubleMatrix2D mOut = copy ? matrix.copy() : matrix;

		if (scalar == 1) // Short-circuit for efficiency
			return mOut;

		// Zero cells with a negative exponent become infinity.
		return mOut.assign(Functions.pow(scalar));
	}

	public static double normF(DoubleMatrix2D m) {
		return Algebra.DEFAULT.normF(m);
	}

	public static void markMaxValuePerRow(DoubleMatrix2D mOut) {
		// Strict > keeps the first column on ties, and other cells keep their values:
		// [0.2,0.7,0.7] becomes [0.2,1.0,0.7].
		for (int r = 0; r < mOut.rows(); r++) {
			double maxv = Double.NEGATIVE_INFINITY;
			int maxc = 0;
			for (int c = 0; c < mOut.columns(); c++) {
				double v = mOut.getQuick(r, c);
				if (v > maxv) {
					maxv = v;
					maxc = c;
				}
			}
			// Mark the value chosen
			mOut.setQuick(r, maxc, 1.0);
		}
	}

	public static DoubleMatrix2D initAccordingToSource(DoubleMatrix2D m) {
		// Non-zero cells of the copy become 1 and zeros stay 0; m is unchanged.
		return m.copy().forEachNonZero(new One());
	}

	public static DoubleMatrix2D to2D(DoubleMatrix1D resp, int nrows) {
		// make fills column by column: nrows 1 gives a 1 x n row, and length 6 with nrows 2 gives
		// [[v0,v2,v4],[v1,v3,v5]].
		if (resp instanceof SparseDoubleMatrix1D)
			return DoubleFactory2D.sparse.make(resp.toArray(), nrows);
		else
			return DoubleFactory2D.dense.make(resp.toArray(), nrows);
	}

	public static DoubleMatrix2D multByScalar(DoubleMatrix2D m, double scal) {
		return multByScalar(m, scal, false);
	}

	public static DoubleMatrix2D multByScalar(DoubleMatrix2D m, double scal,
			boolean copy) {
		DoubleMatrix2D output = (copy ? m.copy() : m);
		output.assign(Functions.mult(scal));
		return output;
	}

}
