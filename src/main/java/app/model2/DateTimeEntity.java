/*
 * Pairs a CalendarDate with a TimeOfDay and can capture the current local moment into both.
 */
package app.model2;

import java.io.Serializable;
import java.util.Calendar;

public final class DateTimeEntity implements Serializable {
    public TimeOfDay time;
    public CalendarDate date;

    public static DateTimeEntity now() {
        DateTimeEntity dateTimeEntity = new DateTimeEntity();
        Calendar calendar = Calendar.getInstance();
        int i = calendar.get(1);
        // Calendar field 2 is zero-based, so one is added to match CalendarDate's 1-based month.
        int i2 = calendar.get(2) + 1;
        int i3 = calendar.get(5);
        CalendarDate calendarDate = new CalendarDate();
        calendarDate.year = i;
        calendarDate.month = i2;
        calendarDate.day = i3;
        dateTimeEntity.date = calendarDate;
        // The time comes from a second Calendar read, so the date and time can straddle midnight.
        Calendar calendar2 = Calendar.getInstance();
        dateTimeEntity.time = TimeOfDay.of(calendar2.get(11), calendar2.get(12), calendar2.get(13));
        return dateTimeEntity;
    }

    @Override
    public final String toString() {
        // Both date and time must be set before this is called.
        return this.date.toString() + " " + this.time.toString();
    }
}
