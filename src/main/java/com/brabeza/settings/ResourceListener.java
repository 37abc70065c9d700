package com.brabeza.settings;

import java.util.LinkedList;

import com.brabeza.FilterEntry;

/**
 * Sets the resource field of a filter toolbar to the choice of its resource box, a resource or a group.
 */
class ResourceListener extends StatusListener {

    ResourceListener(FilterToolBar toolBar) {
        super(toolBar, FilterToolBar.ANY_RESOURCE, toolBar.getResourceBox(), FilterField.RESOURCE);
    }

    @Override
    LinkedList<FilterEntry> entriesFor(String choice) {
        return toolBar.parseFilter(choice);
    }
}
