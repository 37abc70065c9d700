package com.brabeza.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reloads the options dialog's date formats for the chosen date order.
 */
class FormatChangeListener implements ActionListener {

    FormatChangeListener(OptionsDialog dialog) {
    }

    public void actionPerformed(ActionEvent e) {
        OptionsDialog.reloadDateFormats();
    }
}
