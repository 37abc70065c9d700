package com.brabeza;

import java.util.Date;
import java.util.LinkedList;

/**
 * The date box's preset 5: the targets under way now.
 */
public class PresetFilter5 {

    public static LinkedList<FilterEntry> create() {
        return FilterEntry.dateEntry(FilterOperator.OVERLAPS, new Date(), new Date(), true);
    }
}
