package com.brabeza.settings;

/**
 * Shows the sample text of style C in the options dialog's icon label.
 */
class ThirdStyleListener extends NoneStyleListener {

    ThirdStyleListener(OptionsDialog dialog) {
        super(dialog);
    }

    @Override
    String sample() {
        return OptionsDialog.getStyleKeyC();
    }
}
