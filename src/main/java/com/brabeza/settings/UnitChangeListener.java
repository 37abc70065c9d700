package com.brabeza.settings;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;

/**
 * Switches the options dialog's value field between the count, for the unit box's first unit, and the
 * alternate count.
 */
class UnitChangeListener implements ItemListener {

    UnitChangeListener(OptionsDialog dialog) {
    }

    public void itemStateChanged(ItemEvent e) {
        if (e.getStateChange() != ItemEvent.SELECTED) return;
        boolean first = ((JComboBox) e.getSource()).getSelectedIndex() == 0;
        OptionsDialog.getValueField().setText(Integer.toString(first ? OptionsDialog.getCount() : OptionsDialog.getAlternateCount()));
    }
}
