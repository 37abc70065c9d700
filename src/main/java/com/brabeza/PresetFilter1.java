package com.brabeza;

import java.util.LinkedList;

/**
 * The date box's preset 1: the targets without dates.
 */
public class PresetFilter1 {

    public static LinkedList<FilterEntry> create() {
        return FilterEntry.dateEntry(FilterOperator.HAS_DATES, null, null, false);
    }
}
