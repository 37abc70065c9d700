package com.brabeza.settings;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A panel that shows the depth of the details.
 */
public class DepthIndicator extends JPanel {

    private final JLabel label = new JLabel();

    public DepthIndicator() {
        add(label);
        setDepth(0);
    }

    public void setDepth(int depth) {
        label.setText(String.valueOf(depth));
    }
}
