/*
 * Collects the table's column names, asks ColumnSession.chooseColumn to pick one, and when the
 * static result is 1 and the picked index passes the checks, appends a column built by
 * ColumnTableView.createColumn, moves it to the preset position and marks the view changed. The
 * choice comes back only through ColumnSession's static result and selectedIndex fields.
 */
package com.brabeza.settings;

import java.awt.event.ActionEvent;
import java.util.LinkedList;
import java.util.List;

import javax.swing.AbstractAction;

/**
 * Action that adds a column chosen from the current column names and moves it to a preset position.
 */
class ColumnMoveAction extends AbstractAction {

    final int position;
    final ColumnTableView view;

    ColumnMoveAction(ColumnTableView view, String name, int position) {
        super(name);
        this.view = view;
        this.position = position;
    }

    public void actionPerformed(ActionEvent e) {
        final int checkValue = ColumnTableView.checkValue;

        int columnCount = view.table.getColumnCount();

        List<String> colNames = new LinkedList<String>();
        boolean interrupted = false;
        for(int idx = 0; idx < columnCount; idx++) {
            colNames.add(view.table.getColumnName(idx));

            if(checkValue != 0) {
                interrupted = true;
                break;
            }
        }

        if(!interrupted) {
            ColumnSession.chooseColumn(ColumnTableView.getOwner(view), colNames);
        }

        if(ColumnSession.result == 1
                && ColumnSession.selectedIndex != 230
                && UiHelper.isIndexEnabled(ColumnSession.selectedIndex)) {

            view.table.addColumn(ColumnTableView.createColumn(view, ColumnSession.selectedIndex));

            // The new column is appended last, so its index equals the count read before the add;
            // e.g. with 4 columns it sits at index 4 and is then moved to position.
            view.table.moveColumn(columnCount, position);
            view.setChanged(true);
        }

        colNames.clear();
    }
}
