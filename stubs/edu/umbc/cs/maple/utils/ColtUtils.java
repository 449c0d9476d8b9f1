/*
 * Replacement for the ColtUtils class of the UMBC MAPLE utilities, which no package registry
 * serves. It holds only the two methods that commons.matrix.MatrixUtils calls.
 */
package edu.umbc.cs.maple.utils;

import cern.colt.matrix.DoubleMatrix2D;

public class ColtUtils {

	/** The sum of the values in one row of the matrix. */
	public static double rowsum(DoubleMatrix2D matrix, int row) {
		return matrix.viewRow(row).zSum();
	}

	/** The sum of the values in one column of the matrix. */
	public static double colsum(DoubleMatrix2D matrix, int column) {
		return matrix.viewColumn(column).zSum();
	}
}
