package com.brabeza.settings;

import java.util.LinkedList;

import com.brabeza.EditTarget;
import com.brabeza.FilterEntry;
import com.brabeza.FilterOperator;
import com.brabeza.FilterParser;

/**
 * The fields of a filter, one for each box of the filter toolbar, in the order of the filter's values.
 */
public enum FilterField {
    STATUS(FilterToolBar.ANY_STATUS),
    TYPE(FilterToolBar.ANY_TYPE),
    DATE(FilterToolBar.ANY_DATE),
    LEVEL(FilterToolBar.ANY_LEVEL),
    RESOURCE(FilterToolBar.ANY_RESOURCE);

    /** The "any" entry of the field's box */
    private final String any;

    FilterField(String any) {
        this.any = any;
    }

    /**
     * The entries of a value of the field: an entry for the box's text for the status, type and level,
     * the entries its text describes for the date and resource; none for an empty value or the "any" entry.
     */
    LinkedList<FilterEntry> entries(String value) {
        LinkedList<FilterEntry> entries = new LinkedList<FilterEntry>();
        if (this == DATE || this == RESOURCE) {
            if (!value.equals(any)) entries = FilterParser.parse(value);
        } else if (!value.isEmpty() && !value.equals(any)) {
            entries.add(new FilterEntry(ordinal(), FilterOperator.IS, value, null, true));
        }
        return entries;
    }

    /** Whether a target passes the entries of a value of the field. */
    boolean accepts(String value, EditTarget target) {
        return FilterEntry.anyAccepts(entries(value), target);
    }
}
