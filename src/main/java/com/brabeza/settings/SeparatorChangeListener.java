package com.brabeza.settings;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Stores a new date separator chosen in the options dialog, and reloads its date formats with it.
 */
class SeparatorChangeListener implements ItemListener {

    private String separator;

    SeparatorChangeListener(OptionsDialog dialog, String separator) {
        this.separator = separator;
    }

    public void itemStateChanged(ItemEvent e) {
        String chosen = (String) OptionsDialog.getSeparatorCombo().getSelectedItem();
        if (e.getStateChange() != ItemEvent.SELECTED || chosen.equals(separator)) return;
        separator = chosen;
        AppSettings.dateSeparator().setValue(chosen);
        OptionsDialog.reloadDateFormats();
    }
}
