/*
 * A Colt sparse matrix whose storage setup, on failure, logs a warning instead of failing when
 * rows times columns exceeds Integer.MAX_VALUE; any other failure is rethrown.
 */
package commons.matrix;

import cern.colt.matrix.impl.SparseDoubleMatrix2D;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ExtendedSparseDoubleMatrix2D extends SparseDoubleMatrix2D {

    private static final Log logger = LogFactory
            .getLog(ExtendedSparseDoubleMatrix2D.class);

    public ExtendedSparseDoubleMatrix2D(int rows, int columns) {
        super(rows, columns);
    }

    @Override
    protected void setUp(int rows, int columns, int rowZero, int columnZero,
            int rowStride, int columnStride) {
        try {
            super.setUp(rows, columns, rowZero, columnZero, rowStride,
                    columnStride);
        } catch (Throwable t) {
            // Multiplying as double avoids int overflow: 50000 x 50000 gives 2.5e9, above
            // 2147483647, so only the warning follows.
            if (((double) columns * rows) > Integer.MAX_VALUE) {
                logger
                        .warn("Matrix too large! Make sure you have less than 2^32-1 entries in this matrix.");
            } else {
                throw t;
            }
        }
    }
}
