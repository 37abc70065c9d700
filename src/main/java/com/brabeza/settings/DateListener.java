package com.brabeza.settings;

import java.awt.event.ActionEvent;

/**
 * Sets the date field of a filter toolbar to the period chosen in its date box.
 */
class DateListener extends StatusListener {

    DateListener(FilterToolBar toolBar, String any) {
        super(toolBar, any, toolBar.getDateBox(), FilterField.DATE);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (!toolBar.suppressEvents) toolBar.selectDate("", null);
    }
}
