/*
 * Checks that DateUtils.getDayInWeek turns a millisecond timestamp into the matching Calendar day
 * constant, using a date known to be a Monday.
 */
package commons;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class DateUtilsTest {

    @Test
    public void givesTheCalendarDay() {
        // 1 January 2024 was a Monday.
        final long timestamp = new GregorianCalendar(2024, Calendar.JANUARY, 1, 12, 0).getTimeInMillis();
        assertEquals(Calendar.MONDAY, DateUtils.getDayInWeek(timestamp));
    }
}
