/*
 * Turns the comma-joined text of a date or resource filter field back into entries. Each part
 * whose first word names a date operator, with an optional leading '!', becomes one date entry,
 * and every other part becomes a resource entry.
 */
package com.brabeza;

import java.util.Date;
import java.util.LinkedList;

import com.brabeza.settings.FilterField;

/**
 * Reads back the text that ActiveDocument.describe writes for the date and resource fields: date
 * entries, and resource names.
 */
public class FilterParser {

    public static LinkedList<FilterEntry> parse(String text) {
        LinkedList<FilterEntry> entries = new LinkedList<FilterEntry>();
        for (String part : ActiveDocument.list(text)) {
            String[] words = part.split(" ");
            boolean flag = !words[0].startsWith("!");
            // A leading '!' makes the flag false and is cut off before the lookup, so
            // "!ENDS_BETWEEN 0 5" gives ENDS_BETWEEN with flag false and dates at 0 and 5 ms.
            FilterOperator operator = dateOperator(flag ? words[0] : words[0].substring(1));
            if (operator == null) {
                entries.add(new FilterEntry(FilterField.RESOURCE.ordinal(), FilterOperator.IS, part, null, true));
            } else {
                entries.addAll(FilterEntry.dateEntry(operator, date(words, 1), date(words, 2), flag));
            }
        }
        return entries;
    }

    private static FilterOperator dateOperator(String name) {
        for (FilterOperator operator : FilterOperator.values()) {
            // Only operators after IS can match, so a part named IS or IS_ANY_VALUE stays a
            // resource name.
            if (operator.compareTo(FilterOperator.IS) > 0 && operator.name().equals(name)) return operator;
        }
        return null;
    }

    private static Date date(String[] words, int index) {
        // A missing word gives null, as for HAS_DATES, which is written with no times.
        return index < words.length ? new Date(Long.parseLong(words[index])) : null;
    }
}
