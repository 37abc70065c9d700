package com.brabeza.settings;

import com.brabeza.DateOrder;

/**
 * The patterns of a date format kind: the month-first pattern, and the pattern for the other orders.
 */
public class FormatEntry {

    private final String pattern;
    private final String monthFirstPattern;
    private final int key;

    public FormatEntry(String pattern, String monthFirstPattern, int key) {
        this.pattern = pattern;
        this.monthFirstPattern = monthFirstPattern;
        this.key = key;
    }

    /** The pattern for a date order, given as its setting text. */
    public String patternFor(String order) {
        return DateFormatHelper.dateOrderOf(order) == DateOrder.MDY ? monthFirstPattern : pattern;
    }

    public int getKey() {
        return key;
    }
}
