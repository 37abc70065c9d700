package com.brabeza.settings;

/**
 * Shows the sample text of style B in the options dialog's icon label.
 */
class SecondStyleListener extends NoneStyleListener {

    SecondStyleListener(OptionsDialog dialog) {
        super(dialog);
    }

    @Override
    String sample() {
        return OptionsDialog.getStyleKeyB();
    }
}
