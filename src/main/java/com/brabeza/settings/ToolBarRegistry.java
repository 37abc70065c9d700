package com.brabeza.settings;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JToolBar;

/**
 * The program's toolbars, which the main window enables only while a document is open.
 */
public class ToolBarRegistry {

    private static final ToolBarRegistry instance = new ToolBarRegistry();

    private final List<JToolBar> toolBars = new ArrayList<JToolBar>();

    public static ToolBarRegistry instance() {
        return instance;
    }

    public void register(JToolBar toolBar) {
        toolBars.add(toolBar);
    }

    public void setEnabled(boolean enabled) {
        for (JToolBar toolBar : toolBars) {
            toolBar.setEnabled(enabled);
        }
    }
}
