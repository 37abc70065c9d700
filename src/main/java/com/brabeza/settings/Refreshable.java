package com.brabeza.settings;

import javax.swing.JComponent;

/**
 * A view of the main window that can be redrawn.
 */
public interface Refreshable {

    void refreshViews();

    /** The kind of the view. */
    int getKind();

    JComponent getComponent();
}
