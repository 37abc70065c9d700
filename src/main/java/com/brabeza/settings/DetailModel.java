/*
 * Builds detail rows from selected targets and a depth. setSelection and setDepth each rerun
 * update, which clears the rows, walks every selected target depth first through related ids
 * looked up in the document, then fires a data change. A set shared by the walk keeps each target
 * to one row, at the level where it is first reached.
 */
package com.brabeza.settings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.table.AbstractTableModel;

import com.brabeza.ActiveDocument;
import com.brabeza.EditTarget;

/**
 * The details of the selected results: each selected target and, down to the depth, the targets
 * related to it, a row each with its depth and first two values.
 */
public class DetailModel extends AbstractTableModel {

    private ActiveDocument document = null;
    private List<EditTarget> selection = new ArrayList<EditTarget>();
    private int depth = 0;
    private final List<Object[]> rows = new ArrayList<Object[]>();

    public void setDocument(ActiveDocument document) {
        this.document = document;
        clear();
    }

    void setSelection(List<EditTarget> selection) {
        this.selection = selection;
        update();
    }

    public void setDepth(int depth) {
        this.depth = depth;
        update();
    }

    public void clear() {
        setSelection(new ArrayList<EditTarget>());
    }

    private void update() {
        rows.clear();
        Set<EditTarget> shown = new HashSet<EditTarget>();
        for (EditTarget target : selection) {
            add(target, 0, shown);
        }
        fireTableDataChanged();
    }

    private void add(EditTarget target, int level, Set<EditTarget> shown) {
        // A null target is skipped, and a target already shown is not repeated, which also ends
        // cycles.
        if (target == null || !shown.add(target)) return;
        rows.add(new Object[] {level, target.getValue(0), target.getValue(1)});
        // With depth 1 and a selection of A related to B and C, the rows are A at 0, then B and C
        // at 1, whose own relations are not followed.
        if (level < depth) {
            for (Integer id : target.getRelatedIds()) {
                add(document.findTarget(id), level + 1, shown);
            }
        }
    }

    public int getRowCount() {
        return rows.size();
    }

    public int getColumnCount() {
        return 3;
    }

    public Object getValueAt(int row, int column) {
        return rows.get(row)[column];
    }
}
