package com.brabeza.settings;

import javax.swing.JDialog;
import javax.swing.JPasswordField;

/**
 * A password field of the options dialog's field size.
 */
public class PasswordInputField extends JPasswordField {

    /**
     * @param dialog the dialog the field belongs to
     * @param text the starting text, or null
     */
    public PasswordInputField(JDialog dialog, String text) {
        super(text);
        setPreferredSize(OptionsDialog.getFieldSize());
        setMaximumSize(OptionsDialog.getFieldSize());
    }
}
