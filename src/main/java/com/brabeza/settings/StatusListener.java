package com.brabeza.settings;

import java.awt.event.ActionEvent;
import java.util.LinkedList;

import javax.swing.AbstractAction;
import javax.swing.JComboBox;

import com.brabeza.FilterEntry;

/**
 * Sets the status field of a filter toolbar to the choice of its status box; the "any" entry clears
 * the field. The listeners of the other boxes extend it.
 */
class StatusListener extends AbstractAction {

    final FilterToolBar toolBar;
    private final String any;
    private final JComboBox box;
    final FilterField field;

    StatusListener(FilterToolBar toolBar, String any) {
        this(toolBar, any, toolBar.getStatusBox(), FilterField.STATUS);
    }

    StatusListener(FilterToolBar toolBar, String any, JComboBox box, FilterField field) {
        this.toolBar = toolBar;
        this.any = any;
        this.box = box;
        this.field = field;
    }

    public void actionPerformed(ActionEvent e) {
        Object choice = box.getSelectedItem();
        if (choice == null || toolBar.suppressEvents) return;
        toolBar.updateEntry(field, any.equals(choice) ? null : entriesFor(choice.toString()));
    }

    /** The entries for a choice of the box. */
    LinkedList<FilterEntry> entriesFor(String choice) {
        return field.entries(choice);
    }
}
