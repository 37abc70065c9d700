package com.brabeza.settings;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * A text field for a whole number within a range: the focus does not leave it while it holds another text.
 */
public class NumberField extends JTextField {

    public NumberField(String value, final int min, final int max, int columns) {
        super(value, columns);
        setMaximumSize(getPreferredSize());
        setInputVerifier(new InputVerifier() {
            @Override
            public boolean verify(JComponent input) {
                try {
                    int number = Integer.parseInt(getText().trim());
                    return number >= min && number <= max;
                } catch (NumberFormatException e) {
                    return false;
                }
            }
        });
    }
}
