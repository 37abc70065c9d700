package com.brabeza.settings;

/**
 * Sets the type field of a filter toolbar to the choice of its type box.
 */
class TypeListener extends StatusListener {

    TypeListener(FilterToolBar toolBar, String any) {
        super(toolBar, any, toolBar.getTypeBox(), FilterField.TYPE);
    }
}
