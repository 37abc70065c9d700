package com.brabeza;

import java.util.Date;
import java.util.LinkedList;

/**
 * The date box's preset 3: the targets finished by now.
 */
public class PresetFilter3 {

    public static LinkedList<FilterEntry> create() {
        return FilterEntry.dateEntry(FilterOperator.ENDS_BETWEEN, new Date(0), new Date(), true);
    }
}
