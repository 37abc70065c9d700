package com.brabeza;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;

/**
 * Entries for the targets whose dates take in one of the days of a range: an entry a day.
 */
public class CustomRanges {

    public static LinkedList<FilterEntry> create(Date from, Date to) {
        LinkedList<FilterEntry> entries = new LinkedList<FilterEntry>();
        GregorianCalendar day = new GregorianCalendar();
        day.setTime(from);
        while (!day.getTime().after(to)) {
            entries.addAll(SingleDate.create(day.getTime()));
            day.add(Calendar.DAY_OF_YEAR, 1);
        }
        return entries;
    }
}
