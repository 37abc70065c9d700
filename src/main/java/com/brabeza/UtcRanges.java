package com.brabeza;

import java.util.Date;
import java.util.LinkedList;
import java.util.TimeZone;

/**
 * Entries for the targets whose dates overlap a range whose bounds, given on the local clock, are read
 * on the UTC clock.
 */
public class UtcRanges {

    public static LinkedList<FilterEntry> create(Date from, Date to) {
        return DateRanges.create(utc(from), utc(to));
    }

    private static Date utc(Date local) {
        return new Date(local.getTime() + TimeZone.getDefault().getOffset(local.getTime()));
    }
}
