package com.brabeza;

import java.util.Date;
import java.util.LinkedList;

/**
 * Entries for the targets that start (kind 2) or finish (kind 3) within a period.
 */
public class PeriodFilters {

    public static LinkedList<FilterEntry> create(int kind, Date from, Date to) {
        return FilterEntry.dateEntry(kind == 2 ? FilterOperator.STARTS_BETWEEN : FilterOperator.ENDS_BETWEEN, from, to, true);
    }
}
