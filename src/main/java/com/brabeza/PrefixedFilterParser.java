package com.brabeza;

import java.util.LinkedList;

import com.brabeza.settings.FilterField;

/**
 * Reads a group name, the text after the group prefix, into an entry for each resource of the group.
 */
public class PrefixedFilterParser {

    public static LinkedList<FilterEntry> parse(String group, ActiveDocument document) {
        LinkedList<FilterEntry> entries = new LinkedList<FilterEntry>();
        for (String resource : document.getGroup(group)) {
            entries.add(new FilterEntry(FilterField.RESOURCE.ordinal(), FilterOperator.IS, resource, null, true));
        }
        return entries;
    }
}
