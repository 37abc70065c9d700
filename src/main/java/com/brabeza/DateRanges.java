package com.brabeza;

import java.util.Date;
import java.util.LinkedList;

/**
 * Entries for the targets whose dates overlap a range.
 */
public class DateRanges {

    public static LinkedList<FilterEntry> create(Date from, Date to) {
        return FilterEntry.dateEntry(FilterOperator.OVERLAPS, from, to, true);
    }
}
