package com.brabeza;

import java.util.Date;
import java.util.LinkedList;

/**
 * The date box's preset 4: the targets that start after now.
 */
public class PresetFilter4 {

    public static LinkedList<FilterEntry> create() {
        return FilterEntry.dateEntry(FilterOperator.STARTS_BETWEEN, new Date(), new Date(Long.MAX_VALUE), true);
    }
}
