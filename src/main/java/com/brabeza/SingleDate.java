/*
 * Builds one overlap entry that covers the local day holding a date, from its midnight through the
 * millisecond before the next midnight.
 */
package com.brabeza;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;

import com.brabeza.settings.CalendarUtil;

/**
 * Entries for the targets whose dates take in a given day.
 */
public class SingleDate {

    public static LinkedList<FilterEntry> create(Date date) {
        GregorianCalendar day = new GregorianCalendar();
        day.setTime(date);
        CalendarUtil.setBoundary(day, false);
        Date start = day.getTime();
        day.add(Calendar.DAY_OF_YEAR, 1);
        // Backing off one millisecond keeps the next day out, because the overlap test counts its
        // bounds as inside.
        day.add(Calendar.MILLISECOND, -1);
        return DateRanges.create(start, day.getTime());
    }
}
