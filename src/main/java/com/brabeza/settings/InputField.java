package com.brabeza.settings;

import javax.swing.JDialog;
import javax.swing.JTextField;

/**
 * A text field of the options dialog's field size.
 */
public class InputField extends JTextField {

    /**
     * @param dialog the dialog the field belongs to
     * @param text the starting text, or null
     */
    public InputField(JDialog dialog, String text) {
        super(text);
        setPreferredSize(OptionsDialog.getFieldSize());
        setMaximumSize(OptionsDialog.getFieldSize());
    }
}
