/*
 * Holds an hour, minute and second and converts them to epoch milliseconds on the current day.
 */
package app.model2;

import java.io.Serializable;
import java.util.Calendar;

public final class TimeOfDay implements Serializable {
    public int minute;
    public int second;
    public int hour;

    /**
     * Takes hour, minute and second in that order, with no range check.
     */
    public static TimeOfDay of(int i, int i2, int i3) {
        TimeOfDay timeOfDay = new TimeOfDay();
        timeOfDay.hour = i;
        timeOfDay.minute = i2;
        timeOfDay.second = i3;
        return timeOfDay;
    }

    public final long toMillis() {
        // Starts from now, so the year, month and day stay at today's values in the default time
        // zone.
        Calendar calendar = Calendar.getInstance();
        calendar.set(11, this.hour);
        calendar.set(12, this.minute);
        calendar.set(13, this.second);
        calendar.set(14, 0);
        return calendar.getTimeInMillis();
    }

    @Override
    public final String toString() {
        return this.hour + ":" + this.minute + ":" + this.second;
    }
}
