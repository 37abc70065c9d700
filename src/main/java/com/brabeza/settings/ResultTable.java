/*
 * Shows the results and, each time the row selection settles, hands the selected targets to the
 * owner's detail model and the first of them, or null, to the owner. Selected view rows are mapped
 * to model rows, so sorting does not change which targets are reported. The static copy routine is
 * shared with the detail table.
 */
package com.brabeza.settings;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import com.brabeza.EditTarget;

/**
 * The results table of a SplitTablePanel. Its selected rows are shown in the panel's detail table.
 */
public class ResultTable extends JTable {

    public ResultTable(final SplitTablePanel owner) {
        super(new ResultModel());
        getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                // Skipping events while the selection is still adjusting avoids rebuilding the
                // details on every step of a drag.
                if (e.getValueIsAdjusting()) return;
                List<EditTarget> selected = getSelectedTargets();
                ((DetailModel) owner.getDetailTable().getModel()).setSelection(selected);
                owner.onResultSelected(selected.isEmpty() ? null : selected.get(0));
            }
        });
    }

    public List<EditTarget> getSelectedTargets() {
        List<EditTarget> targets = new ArrayList<EditTarget>();
        for (int row : getSelectedRows()) {
            targets.add(((ResultModel) getModel()).getTarget(convertRowIndexToModel(row)));
        }
        return targets;
    }

    public void copySelection() {
        copySelection(this);
    }

    /** Puts the selected cells of a table on the clipboard, as tab-separated lines. */
    static void copySelection(JTable table) {
        StringBuilder text = new StringBuilder();
        int[] columns = table.getSelectedColumns();
        for (int row : table.getSelectedRows()) {
            for (int i = 0; i < columns.length; i++) {
                // A two-by-two selection of cells a, b and c, d gives "a\tb\nc\td\n"; no tab comes
                // before the first column.
                text.append(i == 0 ? "" : "\t").append(table.getValueAt(row, columns[i]));
            }
            text.append('\n');
        }
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(text.toString()), null);
    }
}
