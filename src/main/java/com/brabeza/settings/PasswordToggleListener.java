package com.brabeza.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows or hides the options dialog's password field as its check box says.
 */
class PasswordToggleListener implements ActionListener {

    PasswordToggleListener(OptionsDialog dialog) {
    }

    public void actionPerformed(ActionEvent e) {
        OptionsDialog.updatePasswordFields();
    }
}
