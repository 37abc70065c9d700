package com.brabeza.settings;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;

/**
 * A view over a table whose header offers, at the column clicked, to add a column there.
 */
public class ColumnTableView {

    public static int checkValue = 0;

    final JTable table;
    boolean changed = false;

    public ColumnTableView(JTable table) {
        this.table = table;
        table.getTableHeader().addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                showMenu(e);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                showMenu(e);
            }
        });
    }

    private void showMenu(MouseEvent e) {
        int position = table.columnAtPoint(e.getPoint());
        if (!e.isPopupTrigger() || position < 0) return;
        JPopupMenu menu = new JPopupMenu();
        menu.add(new ColumnMoveAction(this, "Add column here", position));
        menu.show(e.getComponent(), e.getX(), e.getY());
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    /** The window that the view's dialogs belong to. */
    public static Component getOwner(ColumnTableView view) {
        return SwingUtilities.getWindowAncestor(view.table);
    }

    /** A new column that shows a column of the table's model. */
    public static TableColumn createColumn(ColumnTableView view, int modelIndex) {
        TableColumn column = new TableColumn(modelIndex);
        column.setHeaderValue(view.table.getModel().getColumnName(modelIndex));
        return column;
    }
}
