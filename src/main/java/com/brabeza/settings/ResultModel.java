package com.brabeza.settings;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import com.brabeza.ActiveDocument;
import com.brabeza.EditTarget;

/**
 * The results: the document's targets that pass the filter as rows, their values as columns.
 */
public class ResultModel extends AbstractTableModel {

    public static boolean branchFlag = false;

    private List<String> columns = new ArrayList<String>();
    private final List<EditTarget> rows = new ArrayList<EditTarget>();

    /**
     * Shows a document's targets.
     * @param filter the filter they pass, or null for all
     */
    public void setDocument(ActiveDocument document, Filter filter) {
        rows.clear();
        for (EditTarget target : document.getTargets()) {
            if (filter == null || filter.accepts(target)) rows.add(target);
        }
        if (columns.equals(document.getColumnNames())) {
            fireTableDataChanged();
        } else {
            columns = document.getColumnNames();
            fireTableStructureChanged();
        }
    }

    public EditTarget getTarget(int row) {
        return rows.get(row);
    }

    public int getRowCount() {
        return rows.size();
    }

    public int getColumnCount() {
        return columns.size();
    }

    @Override
    public String getColumnName(int column) {
        return columns.get(column);
    }

    public Object getValueAt(int row, int column) {
        return rows.get(row).getValue(column);
    }
}
