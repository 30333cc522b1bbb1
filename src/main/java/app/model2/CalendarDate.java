/*
 * Holds a date as separate year, 1-based month and day, and converts it to epoch milliseconds at
 * local midnight.
 */
package app.model2;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

public final class CalendarDate implements Serializable {
    public int month;
    public int day;
    public int year;

    public final long toMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(1, this.year);
        // Calendar months start at 0, so month 3 is stored as 2. Fields 11 to 14 below clear hour,
        // minute, second and millisecond, giving midnight in the default time zone.
        calendar.set(2, this.month - 1);
        calendar.set(5, this.day);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        return calendar.getTimeInMillis();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another CalendarDate can be equal; subclasses cannot exist because the class is
        // final.
        if (obj == null || CalendarDate.class != obj.getClass()) {
            return false;
        }
        CalendarDate calendarDate = (CalendarDate) obj;
        return this.year == calendarDate.year && this.month == calendarDate.month && this.day == calendarDate.day;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Integer.valueOf(this.year), Integer.valueOf(this.month), Integer.valueOf(this.day));
    }

    @Override
    public final String toString() {
        // Parts are printed without zero padding, so month and day may have one or two digits.
        return this.year + "-" + this.month + "-" + this.day;
    }
}
