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
     * Whether a target passes the field's value: the box's text for the status, type and level, the
     * text of the entries for the date and resource; an empty value or the "any" entry passes all.
     */
    boolean accepts(String value, EditTarget target) {
        LinkedList<FilterEntry> entries = new LinkedList<FilterEntry>();
        if (value.equals(any)) {
            return true;
        } else if (this == DATE || this == RESOURCE) {
            entries = FilterParser.parse(value);
        } else if (!value.isEmpty()) {
            entries.add(new FilterEntry(ordinal(), FilterOperator.IS, value, null, true));
        }
        return FilterEntry.anyAccepts(entries, target);
    }
}
