package com.brabeza.settings;

/**
 * The owner of a filter toolbar, which applies the toolbar's filter.
 */
public interface FilterOwner {

    void refresh(boolean full, FilterToolBar toolBar);
}
