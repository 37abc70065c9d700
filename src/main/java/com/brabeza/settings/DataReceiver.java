package com.brabeza.settings;

import javax.swing.table.AbstractTableModel;

import com.brabeza.ActiveDocument;
import com.brabeza.EditTarget;

/**
 * A view that shows a document's targets.
 */
public interface DataReceiver {

    AbstractTableModel getTableModel();

    /** Told when a target is selected among the results. */
    void onResultSelected(EditTarget target);

    void updateData(ActiveDocument data) throws OutOfMemoryError, Exception;
}
