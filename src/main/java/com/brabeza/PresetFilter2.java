package com.brabeza;

import java.util.LinkedList;

/**
 * The date box's preset 2: the targets with dates.
 */
public class PresetFilter2 {

    public static LinkedList<FilterEntry> create() {
        return FilterEntry.dateEntry(FilterOperator.HAS_DATES, null, null, true);
    }
}
