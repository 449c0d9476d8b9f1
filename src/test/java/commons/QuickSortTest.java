/*
 * Checks that QuickSort sorts double, float and int keys in descending order and applies the same
 * moves to the int support array.
 */
package commons;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class QuickSortTest {

    @Test
    public void sortsKeysDescendingAndSupportFollows() {
        final double[] doubles = { 0.5, 3.0, -1.0, 2.0, 3.0 };
        final int[] doubleSupport = { 0, 1, 2, 3, 4 };
        QuickSort.quicksort(doubles, doubleSupport);
        assertArrayEquals(new double[] { 3.0, 3.0, 2.0, 0.5, -1.0 }, doubles, 0);
        // Only positions 2 to 4 are checked: the two 3.0 keys at indexes 1 and 4 tie, so their
        // support order is not fixed. The rest must be 3, 0, 2, the original indexes of 2.0, 0.5
        // and -1.0.
        assertArrayEquals(new int[] { 3, 0, 2 }, new int[] { doubleSupport[2], doubleSupport[3], doubleSupport[4] });

        final float[] floats = { 1f, 5f, 3f };
        final int[] floatSupport = { 10, 50, 30 };
        QuickSort.quicksort(floats, floatSupport);
        assertArrayEquals(new float[] { 5f, 3f, 1f }, floats, 0);
        assertArrayEquals(new int[] { 50, 30, 10 }, floatSupport);

        final int[] ints = { 2, 9, 4, 7 };
        final int[] intSupport = { 20, 90, 40, 70 };
        QuickSort.quicksort(ints, intSupport);
        assertArrayEquals(new int[] { 9, 7, 4, 2 }, ints);
        assertArrayEquals(new int[] { 90, 70, 40, 20 }, intSupport);
    }
}
