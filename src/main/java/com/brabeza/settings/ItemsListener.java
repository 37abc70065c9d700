package com.brabeza.settings;

import java.util.List;

import com.brabeza.EditTarget;
import com.brabeza.FilterItem;

/**
 * Told when the main window's targets or resources change.
 */
public interface ItemsListener {

    void onItemsChanged(EditTarget target, List<EditTarget> items);

    void onListChanged(List<FilterItem> list);
}
