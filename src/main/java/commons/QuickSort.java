package commons;

/**
 * Sorts a key array in place and applies every swap to a parallel int array, so support[k] keeps
 * following the key it started beside. Keys end in descending order.
 */
public class QuickSort {
	/**
	 * The range comes from support.length, so main must be at least as long as support. Empty or
	 * one-element arrays return at once.
	 */
	public static void quicksort(double[] main, int[] support){
		quicksort(main, support, 0, support.length-1);
	}
	public static void quicksort(float[] main, int[] support){
		quicksort(main, support, 0, support.length-1);
	}

	public static void quicksort(int[] main, int[] support){
		quicksort(main, support, 0, support.length-1);
	}

	/**
	 * Recursion depth grows with the size of the partitions. Keys that are already ordered give
	 * uneven splits and deep recursion.
	 */
	private static void quicksort(float[] main, int[] support, int left, int right){
		if (right <= left) return;
		final int i = partition(main, support, left, right);
		quicksort(main, support, left, i-1);
		quicksort(main, support, i+1, right);
	}
	private static void quicksort(int[] main, int[] support, int left, int right){
		if (right <= left) return;
		final int i = partition(main, support, left, right);
		quicksort(main, support, left, i-1);
		quicksort(main, support, i+1, right);
	}
	// partition a[left] to a[right], assumes left < right
	private static int partition(float[] main, int[] support, int left, int right) {
		int i = left - 1;
		int j = right;
		while (true) {
			while (QuickSort.less(main[++i], main[right]))
				; // find item on left to swap
			// The j == left check keeps the scan from the right inside the range when every key
			// ranks after the pivot.
			while (QuickSort.less(main[right], main[--j]))
				if (j == left)
					break; // find item on right to swap
			if (i >= j)
				break; // check if pointers cross
			exch(main, support, i, j); // swap two elements into place
		}
		// Moves the pivot to i, its final position. Everything left of i ranks at or before it,
		// everything right of i at or after it.
		exch(main, support, i, right); // swap with partition element
		return i;
	}

	private static int partition(int[] main, int[] support, int left, int right) {
		int i = left - 1;
		int j = right;
		while (true) {
			while (QuickSort.less(main[++i], main[right]))
				; // find item on left to swap
			while (QuickSort.less(main[right], main[--j]))
				if (j == left)
					break; // find item on right to swap
			if (i >= j)
				break; // check if pointers cross
			exch(main, support, i, j); // swap two elements into place
		}
		exch(main, support, i, right); // swap with partition element
		return i;
	}
	
	private static void exch(float[] a, int[] b, int i, int j) {
		float swap = a[i];
		a[i] = a[j];
		a[j] = swap;
		final int soi = b[i];
		b[i] = b[j];
		b[j] = soi;
	}
	
	private static void exch(int[] a, int[] b, int i, int j) {
		int swap = a[i];
		a[i] = a[j];
		a[j] = swap;
		final int soi = b[i];
		b[i] = b[j];
		b[j] = soi;
	}

	private static void quicksort(double[] main, int[] support, int left, int right) {
		if (right <= left)
			return;
		final int i = partition(main, support, left, right);
		quicksort(main, support, left, i - 1);
		quicksort(main, support, i + 1, right);
	}
	// partition a[left] to a[right], assumes left < right
	private static int partition(double[] a, int[] b, int left, int right) {
		int i = left - 1;
		int j = right;
		while (true) {
			while (QuickSort.less(a[++i], a[right]))
				; // find item on left to swap
			while (QuickSort.less(a[right], a[--j]))
				if (j == left)
					break; // find item on right to swap
			if (i >= j)
				break; // check if pointers cross
			QuickSort.exch(a, b, i, j); // swap two elements into place
		}
		QuickSort.exch(a, b, i, right); // swap with partition element
		return i;
	}
	
	// ordering is descending
	private static boolean less(double v, double w) {
		return w < v;
	}
	
	private static void exch(double[] a, int[] b, int i, int j) {
		double swap = a[i];
		a[i] = a[j];
		a[j] = swap;
		final int soi = b[i];
		b[i] = b[j];
		b[j] = soi;
	}
}
