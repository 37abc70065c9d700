package com.brabeza.settings;

/**
 * Shows the sample text of style A in the options dialog's icon label.
 */
class FirstStyleListener extends NoneStyleListener {

    FirstStyleListener(OptionsDialog dialog) {
        super(dialog);
    }

    @Override
    String sample() {
        return OptionsDialog.getStyleKeyA();
    }
}
