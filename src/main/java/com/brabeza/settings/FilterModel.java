package com.brabeza.settings;

/**
 * The model of the filtering of a filter toolbar.
 */
public class FilterModel {

    final FilterToolBar toolBar;

    public FilterModel(FilterToolBar toolBar) {
        this.toolBar = toolBar;
    }
}
