package com.brabeza.settings;

/**
 * Sets the level field of a filter toolbar to the choice of its level box.
 */
class LevelListener extends StatusListener {

    LevelListener(FilterToolBar toolBar) {
        super(toolBar, FilterToolBar.ANY_LEVEL, toolBar.getLevelBox(), FilterField.LEVEL);
    }
}
