package com.brabeza.settings;

import java.util.Calendar;

/**
 * Calendar arithmetic for the date box of the filter toolbar.
 */
public class CalendarUtil {

    /** Moves a calendar to the start of its day, or with month true to the start of its month. */
    public static void setBoundary(Calendar calendar, boolean month) {
        if (month) calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /** The quarter, 1 to 4, of a Calendar month. */
    public static int quarterOf(int month) {
        return month / 3 + 1;
    }
}
