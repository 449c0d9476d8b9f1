package commons;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders map keys by their Integer values, largest first; keys with equal values are ordered by
 * the keys themselves, which must be Comparable, so only a key compared with itself gives 0. A
 * missing key unboxes null and throws NullPointerException.
 */
public class ValueComparatorForRatings implements Comparator {
	 private Map base;
	 public ValueComparatorForRatings(Map base) {
	     this.base = base;
	 }

@Override
public int compare(Object a, Object b) {
	Integer vala = (Integer)base.get(a);
	Integer valb = (Integer)base.get(b);
	if(vala < valb) {
			return 1;
	} else if(vala > valb) {
		return -1;
    }
	return ((Comparable) a).compareTo(b);
}
}
