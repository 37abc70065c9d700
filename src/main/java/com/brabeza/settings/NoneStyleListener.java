package com.brabeza.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows the sample text of no style in the options dialog's icon label. The listeners of the other
 * styles extend it.
 */
class NoneStyleListener implements ActionListener {

    NoneStyleListener(OptionsDialog dialog) {
    }

    String sample() {
        return "";
    }

    public void actionPerformed(ActionEvent e) {
        OptionsDialog.getIconLabel().setText(sample());
    }
}
