package com.brabeza.settings;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * The table beside the results that lists the related targets of the selected result. It listens to
 * its ResultsTableModel from the model's start, so it does not listen a second time when it is given
 * the model.
 */
public class TableListener extends JTable {

    public static int branchFlag = 0;

    @Override
    public void setModel(TableModel model) {
        super.setModel(model);
        model.removeTableModelListener(this);
    }
}
