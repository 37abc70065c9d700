package com.brabeza;

import java.util.Date;
import java.util.LinkedList;

/**
 * The date box's preset 6: the targets not finished by now.
 */
public class PresetFilter6 {

    public static LinkedList<FilterEntry> create() {
        return FilterEntry.dateEntry(FilterOperator.ENDS_BETWEEN, new Date(0), new Date(), false);
    }
}
