/*
 * Traces LogCounter's numbering as it moves through nested levels.
 */
package commons;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LogCounterTest {

    @Test
    public void countsNestedLevels() {
        final LogCounter counter = new LogCounter();

        assertEquals("1: a", counter.count("a"));
        assertEquals("1.1: b", counter.inAndCount("b"));
        // Counts 1.2 first, then leaves the level. A null message gives only the number, with no
        // colon.
        assertEquals("1.2", counter.countAndOut(null));
        assertEquals("2: c", counter.count("c"));
        // Counts at the current level and then goes in, so the next count is 3.1, and outAndCount
        // leaves that level before counting 4.
        assertEquals("3: d", counter.countAndIn("d"));
        assertEquals("3.1: e", counter.count("e"));
        assertEquals("4: f", counter.outAndCount("f"));
    }
}
