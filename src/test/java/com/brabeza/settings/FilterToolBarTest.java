/*
 * Drives the main window's filter toolbar through its combo boxes and checks which sample results
 * stay shown, that refreshing keeps each box's selection, and that a filter saved with a document
 * is put back into the boxes on reopening. Each test gets a new window over the sample in Before
 * and disposes of it in After; shown reads the first column of every row of the results model.
 */
package com.brabeza.settings;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.brabeza.ActiveDocumentTest;

public class FilterToolBarTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private SPVFrame frame;

    /**
     * Builds the main window as main does, behind the licence check, and opens a document in it.
     */
    static SPVFrame open(String path) throws Exception {
        SPVFrame frame = new SPVFrame();
        try {
            // Only an IllegalArgumentException from buildWindow is caught, so any other failure
            // while building the window still fails the test.
            frame.buildWindow();
        } catch (IllegalArgumentException emptyLayoutConstraint) {
            // the split view's layout constraint is a hidden string, empty here (see the README);
            // its tables are built before it
        }
        frame.open(path);
        return frame;
    }

    /** The first value of each result shown. */
    static List<Object> shown(SPVFrame frame) {
        List<Object> names = new ArrayList<Object>();
        // The cast requires the split panel's model to be a ResultModel; any other model type
        // makes every test fail here.
        ResultModel model = (ResultModel) frame.splitPanel.getTableModel();
        for (int row = 0; row < model.getRowCount(); row++) {
            names.add(model.getValueAt(row, 0));
        }
        return names;
    }

    @Before
    public void openSample() throws Exception {
        frame = open(ActiveDocumentTest.SAMPLE);
    }

    @After
    public void close() {
        frame.dispose();
    }

    @Test
    public void aLevelAndThenAResourceNarrowTheResults() {
        assertEquals(5, shown(frame).size());
        JComboBox levels = frame.toolBar.getLevelBox();
        JComboBox resources = frame.toolBar.getResourceBox();

        levels.setSelectedItem("2");
        assertEquals(Arrays.asList("Build", "Check"), shown(frame));
        resources.setSelectedItem("Carol");
        assertEquals(Arrays.asList("Check"), shown(frame));
        // refreshing the values keeps each box's own
        frame.toolBar.refreshValues();
        // The values are in box order: three empty ones, then the level 2 and the resource Carol.
        assertEquals(Arrays.asList("", "", "", "2", "Carol"), frame.toolBar.getFilterValues());

        // the group Builders, after the resources: Bob or Carol
        resources.setSelectedIndex(resources.getItemCount() - 1);
        assertEquals(Arrays.asList("Build", "Check"), shown(frame));
        // Index 0 of the level box clears the level, so four of the five results pass under the
        // group alone.
        levels.setSelectedIndex(0);
        assertEquals(Arrays.asList("Design", "Build", "Check", "Hand over"), shown(frame));
    }

    @Test
    public void setLevelsRefillsTheLevelBox() {
        JComboBox levels = frame.toolBar.getLevelBox();
        // Two fixed items plus one per level: the sample has 3 levels, giving 5 items, and after
        // setLevels(4) there are 6, with "4" last at index 5.
        assertEquals(2 + 3, levels.getItemCount());
        frame.toolBar.setLevels(4);
        assertEquals(2 + 4, levels.getItemCount());
        assertEquals("4", levels.getItemAt(5));
    }

    @Test
    public void theFilterSavedWithTheDocumentIsPutInTheBoxes() throws Exception {
        frame.toolBar.getLevelBox().setSelectedItem("2");
        frame.toolBar.getResourceBox().setSelectedItem("Bob");
        // prepareSave runs before saveAs so that the current box values are saved with the
        // document; the window is then disposed and reopened from the copy to see them come back.
        SPVFrame.prepareSave();
        String copy = folder.newFile("copy.spv").getPath();
        SPVFrame.getDocument().saveAs(copy);
        frame.dispose();

        frame = open(copy);
        assertEquals("2", frame.toolBar.getLevelBox().getSelectedItem());
        assertEquals("Bob", frame.toolBar.getResourceBox().getSelectedItem());
        assertEquals(Arrays.asList("Build"), shown(frame));
    }
}
