package commons;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
    }
}
