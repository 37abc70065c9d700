package com.brabeza.settings;

import javax.swing.JTable;

/**
 * The table beside the results that lists the related targets of the selected result; as the
 * listener of its ResultsTableModel it shows each new list.
 */
public class TableListener extends JTable {

    public static int branchFlag = 0;
}
