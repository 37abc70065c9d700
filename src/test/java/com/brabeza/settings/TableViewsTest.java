/*
 * Exercises the side tables and the column chooser on a window opened over the sample by
 * FilterToolBarTest.open: the related targets of a result, the detail table grown to a depth, and
 * a column added through the column dialog. That dialog holds the calling thread until it is
 * answered, so answerColumnChoice starts a background thread beforehand that finds the dialog and
 * answers it on the event thread.
 */
package com.brabeza.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.brabeza.ActiveDocumentTest;

public class TableViewsTest {

    private SPVFrame frame;

    @Before
    public void openSample() throws Exception {
        frame = FilterToolBarTest.open(ActiveDocumentTest.SAMPLE);
    }

    @After
    public void close() {
        frame.dispose();
    }

    @Test
    public void theRelatedTargetsOfAResultAreListed() {
        // Target 1 has two related targets, Build and then Check, and the second one's description
        // is in column 1.
        frame.relatedModel.setResults(SPVFrame.getTargetStore().findTarget(1));
        assertEquals(2, frame.relatedModel.getRowCount());
        assertEquals("Build", frame.relatedModel.getValueAt(0, 0));
        assertEquals("Draw the plans", SPVFrame.getTargetStore().findTarget(1).getValue(1));
        assertEquals("Check the plans", frame.relatedModel.getValueAt(1, 1));
    }

    @Test
    public void theDetailsOfTheSelectedResultGoDownToTheDepth() {
        JTable details = frame.splitPanel.getDetailTable();
        frame.splitPanel.getTable().setRowSelectionInterval(0, 0);
        // Before setDepth only the selected row is listed.
        assertEquals(1, details.getRowCount());
        frame.splitPanel.getDetailTable().setDepth(2);
        // Design, its related Build and Check, and Build's Hand over
        assertEquals(4, details.getRowCount());
        assertEquals("Hand over", details.getValueAt(2, 1));
        // Column 0 of a detail row holds its depth: Hand over, reached through Build, is at depth
        // 2.
        assertEquals(2, details.getValueAt(2, 0));
    }

    @Test
    public void aChosenColumnIsAddedAtItsPosition() throws Exception {
        JTable table = frame.splitPanel.getTable();
        ColumnTableView view = new ColumnTableView(table);

        answerColumnChoice(1);
        // Choosing model column 1 and adding it at view position 0 puts Description first, ahead
        // of the three columns already shown, so the model indices read 1, 0, 1, 2.
        new ColumnMoveAction(view, "", 0).actionPerformed(null);
        assertEquals(4, table.getColumnCount());
        assertEquals("Description", table.getColumnName(0));
        assertEquals(Arrays.asList(1, 0, 1, 2), modelIndices(table));
        assertTrue(view.changed);

        // the sample document disables column 2
        view.changed = false;
        answerColumnChoice(2);
        // Column 2 is disabled in the sample, so choosing it at position 1 adds nothing and leaves
        // changed false.
        new ColumnMoveAction(view, "", 1).actionPerformed(null);
        assertEquals(4, table.getColumnCount());
        assertEquals(false, view.changed);
    }

    private static List<Integer> modelIndices(JTable table) {
        List<Integer> indices = new ArrayList<Integer>();
        for (int i = 0; i < table.getColumnCount(); i++) {
            indices.add(table.getColumnModel().getColumn(i).getModelIndex());
        }
        return indices;
    }

    /** Chooses a column, and OK, in the column dialog when it shows. */
    private static void answerColumnChoice(final int index) {
        // Polls every 50 ms for a showing JDialog, then sets the list choice and OK on the event
        // thread and stops; as a daemon it cannot keep the JVM alive if no dialog ever shows.
        Thread answer = new Thread(() -> {
            while (true) {
                for (Window window : Window.getWindows()) {
                    if (window instanceof JDialog && window.isShowing()) {
                        SwingUtilities.invokeLater(() -> {
                            find(window, JList.class).setSelectedIndex(index);
                            find(window, JOptionPane.class).setValue(JOptionPane.OK_OPTION);
                        });
                        return;
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        answer.setDaemon(true);
        answer.start();
    }

    /**
     * Searches the component tree depth first and returns the first component of the type, or null
     * when there is none, which makes the caller's next call throw a NullPointerException.
     */
    private static <T> T find(Component component, Class<T> type) {
        if (type.isInstance(component)) return type.cast(component);
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                T found = find(child, type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
