/*
 * A JTable over its own DetailModel; setting the depth rebuilds that model's rows, and copying
 * uses the results table's clipboard routine.
 */
package com.brabeza.settings;

import javax.swing.JTable;

/**
 * The detail table of a SplitTablePanel.
 */
public class DetailTable extends JTable {

    public DetailTable(SplitTablePanel owner) {
        super(new DetailModel());
    }

    public void setDepth(int depth) {
        ((DetailModel) getModel()).setDepth(depth);
    }

    public void copySelection() {
        ResultTable.copySelection(this);
    }
}
