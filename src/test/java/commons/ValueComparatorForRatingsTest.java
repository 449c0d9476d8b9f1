/*
 * Checks that the comparator built from a ratings map orders keys by their mapped values, largest
 * first. The order must hold both for a plain list sort and for the key order of a TreeMap.
 */
package commons;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

public class ValueComparatorForRatingsTest {

    @SuppressWarnings("unchecked")
    @Test
    public void sortsKeysByValueLargestFirst() {
        final Map<String, Integer> ratings = new HashMap<String, Integer>();
        ratings.put("low", 1);
        ratings.put("high", 9);
        ratings.put("mid", 5);
        final List<String> keys = new ArrayList<String>(ratings.keySet());

        Collections.sort(keys, new ValueComparatorForRatings(ratings));

        assertEquals(Arrays.asList("high", "mid", "low"), keys);

        // "avg" ties with "mid" at 5. The expected key list keeps both keys, with "avg" first, so
        // a tie must not merge two entries in the TreeMap. The lookup of "mid" must still find its
        // value.
        ratings.put("avg", 5);
        final TreeMap<String, Integer> sorted = new TreeMap<String, Integer>(new ValueComparatorForRatings(ratings));
        sorted.putAll(ratings);
        assertEquals(Arrays.asList("high", "avg", "mid", "low"), new ArrayList<String>(sorted.keySet()));
        assertEquals(Integer.valueOf(5), sorted.get("mid"));
    }
}
