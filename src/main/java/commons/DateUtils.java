package commons;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DateUtils {

    /**
     * Gets the numerical representation of the day in the week, as defined by {@link Calendar#DAY_OF_WEEK}.
     *
     * @param timestamp The time in milliseconds.
     * @return The numerical representation of the day in the week.
     */
    public static int getDayInWeek(long timestamp) {
        // The calendar uses the default time zone, so the same timestamp can give a different day
        // on hosts in other zones.
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(timestamp);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }
}
