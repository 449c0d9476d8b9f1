/*
 * Checks MatrixUtils helpers on small dense Colt matrices against hand-computed results, plus the
 * random value functions and ExtendedSparseDoubleMatrix2D. m wraps a 2D array in a dense matrix,
 * and assertMatrix compares the rows one by one within 1e-9. Several asserts also fix whether an
 * operation changes its input, which matters when the same matrix is reused across calls.
 */
package commons.matrix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cern.colt.matrix.DoubleMatrix2D;
import cern.colt.matrix.impl.DenseDoubleMatrix1D;
import cern.colt.matrix.impl.DenseDoubleMatrix2D;

import commons.matrix.functions.Pow;
import commons.matrix.functions.RandomDoubleFunction;
import commons.matrix.functions.RandomIntIntDoubleFunction;

import org.junit.Test;

public class MatrixUtilsTest {

    private static DoubleMatrix2D m(double[][] values) {
        return new DenseDoubleMatrix2D(values);
    }

    /**
     * Only the row count is compared directly; a column count mismatch is caught by
     * assertArrayEquals on each row.
     */
    private static void assertMatrix(double[][] expected, DoubleMatrix2D actual) {
        final double[][] values = actual.toArray();
        assertEquals(expected.length, values.length);
        for (int r = 0; r < expected.length; r++) {
            assertArrayEquals(expected[r], values[r], 1e-9);
        }
    }

    @Test
    public void sumsRowsAndColumns() {
        final DoubleMatrix2D matrix = m(new double[][] { { 1, 2 }, { 3, 4 } });
        assertArrayEquals(new double[] { 3, 7 }, MatrixUtils.sumAllRows(matrix).toArray(), 0);
        assertArrayEquals(new double[] { 4, 6 }, MatrixUtils.sumAllCols(matrix).toArray(), 0);
    }

    @Test
    public void elementWiseOperations() {
        // Element-wise division: 4/2=2, 0/5=0 and 8/4=2, but 6/0 gives 6, so a zero divisor leaves
        // the dividend unchanged instead of producing infinity. The vector case below behaves the
        // same way.
        assertMatrix(new double[][] { { 2, 6 }, { 0, 2 } },
                MatrixUtils.dotDivision(m(new double[][] { { 4, 6 }, { 0, 8 } }), m(new double[][] { { 2, 0 }, { 5, 4 } })));
        assertArrayEquals(new double[] { 2, 6 }, MatrixUtils.dotDivision(new DenseDoubleMatrix1D(new double[] { 4, 6 }),
                new DenseDoubleMatrix1D(new double[] { 2, 0 })).toArray(), 0);
        // Where the second matrix holds zero, the first matrix's value is kept (2 and 3).
        // Elsewhere the values are multiplied: 1*2=2 and 4*3=12.
        assertMatrix(new double[][] { { 2, 2 }, { 3, 12 } },
                MatrixUtils.dotProduct(m(new double[][] { { 1, 2 }, { 3, 4 } }), m(new double[][] { { 2, 0 }, { 0, 3 } })));
        // not maps zero to 1 and any nonzero value to 0.
        assertMatrix(new double[][] { { 1, 0 }, { 0, 1 } }, MatrixUtils.not(m(new double[][] { { 0, 2 }, { 3, 0 } })));

        final DoubleMatrix2D a = m(new double[][] { { 1, 2 }, { 3, 4 } });
        final DoubleMatrix2D b = m(new double[][] { { 1, 1 }, { 2, 2 } });
        // With the flag true, a is not changed. sub gives exactly a minus b ({0,1,1,2}), and a
        // still reads 1,2,3,4 afterwards.
        assertMatrix(new double[][] { { 2, 3 }, { 5, 6 } }, MatrixUtils.plus(a, b, true));
        assertMatrix(new double[][] { { 0, 1 }, { 1, 2 } }, MatrixUtils.sub(a, b, true));
        assertMatrix(new double[][] { { 1, 2 }, { 3, 4 } }, a);
        assertMatrix(new double[][] { { 2, 4 }, { 6, 8 } }, MatrixUtils.multByScalar(a, 2));
        MatrixUtils.divideByScalar(a, 2);
        assertMatrix(new double[][] { { 1, 2 }, { 3, 4 } }, a);
        // a again holds 1,2,3,4 at this point, so squaring gives 1, 4, 9 and 16.
        assertMatrix(new double[][] { { 1, 4 }, { 9, 16 } }, MatrixUtils.powerByScalar(a, 2, true));

        // Pow with exponent 3 is applied to a copy, so each entry is cubed (3 becomes 27) while a
        // keeps its values.
        final Pow pow = new Pow();
        pow.setExponent(3);
        assertMatrix(new double[][] { { 1, 8 }, { 27, 64 } }, a.copy().forEachNonZero(pow));
    }

    @Test
    public void algebraAndShapes() {
        final DoubleMatrix2D a = m(new double[][] { { 1, 2 }, { 3, 4 } });
        // Matrix product: the first row is 1*1+2*3=7 and 1*2+2*4=10.
        assertMatrix(new double[][] { { 7, 10 }, { 15, 22 } }, MatrixUtils.mult(a, a));
        assertMatrix(new double[][] { { 1, 3 }, { 2, 4 } }, MatrixUtils.transpose(a));
        // A vector of length 2 transposes into a 2x1 column.
        assertMatrix(new double[][] { { 1 }, { 2 } }, MatrixUtils.transpose(new DenseDoubleMatrix1D(new double[] { 1, 2 })));
        // repeat(a, 1, 2) tiles a once down and twice across, giving 2x4. The vector repeated (2,
        // 1) becomes two identical rows.
        assertMatrix(new double[][] { { 1, 2, 1, 2 }, { 3, 4, 3, 4 } }, MatrixUtils.repeat(a, 1, 2));
        assertMatrix(new double[][] { { 1, 2 }, { 1, 2 } }, MatrixUtils.repeat(new DenseDoubleMatrix1D(new double[] { 1, 2 }), 2, 1));
        // to2D fills the matrix column by column: {1,2,3,4} with 2 rows gives the columns {1,2}
        // and {3,4}.
        assertMatrix(new double[][] { { 1, 3 }, { 2, 4 } }, MatrixUtils.to2D(new DenseDoubleMatrix1D(new double[] { 1, 2, 3, 4 }), 2));
        // Frobenius norm of {3,4} is sqrt(9+16) = 5.
        assertEquals(5, MatrixUtils.normF(m(new double[][] { { 3, 4 } })), 1e-9);
    }

    @Test
    public void marksAndInitialisesFromSource() {
        final DoubleMatrix2D marked = m(new double[][] { { 1, 5 }, { 7, 2 }, { -3, -1 } });
        // Each row's maximum is set to 1 in place and the other entries stay: {1,5} becomes {1,1},
        // {7,2} becomes {1,2}, and {-3,-1} becomes {-3,1}.
        MatrixUtils.markMaxValuePerRow(marked);
        assertMatrix(new double[][] { { 1, 1 }, { 1, 2 }, { -3, 1 } }, marked);

        final DoubleMatrix2D source = m(new double[][] { { 0, 3 }, { 4, 0 } });
        // The result has 1 where the source is nonzero and 0 elsewhere. The next assert shows the
        // source is left untouched.
        assertMatrix(new double[][] { { 0, 1 }, { 1, 0 } }, MatrixUtils.initAccordingToSource(source));
        assertMatrix(new double[][] { { 0, 3 }, { 4, 0 } }, source);
    }

    @Test
    public void randomValuesStayInRangeAndSparseMatrixStores() {
        // Values must fall within the inclusive bounds [2,3]. The second function, applied through
        // forEachNonZero to an all-ones matrix, must stay within [-1,0].
        final DoubleMatrix2D random = new DenseDoubleMatrix2D(5, 5).assign(new RandomDoubleFunction(2, 3));
        final DoubleMatrix2D randomNonZero = m(new double[][] { { 1, 1 }, { 1, 1 } }).forEachNonZero(new RandomIntIntDoubleFunction(-1, 0));
        for (double[] row : random.toArray()) {
            for (double value : row) {
                assertTrue(value >= 2 && value <= 3);
            }
        }
        for (double[] row : randomNonZero.toArray()) {
            for (double value : row) {
                assertTrue(value >= -1 && value <= 0);
            }
        }

        // A single stored entry in a 1000x1000 sparse matrix gives cardinality 1. A negative row
        // count must be rejected with IllegalArgumentException.
        final ExtendedSparseDoubleMatrix2D sparse = new ExtendedSparseDoubleMatrix2D(1000, 1000);
        sparse.setQuick(999, 3, 2.5);
        assertEquals(2.5, sparse.get(999, 3), 0);
        assertEquals(1, sparse.cardinality());
        try {
            new ExtendedSparseDoubleMatrix2D(-1, 2);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
