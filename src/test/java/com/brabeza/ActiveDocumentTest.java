/*
 * Checks that a document survives a save and reopen unchanged, and that failures while opening or
 * saving come out as exceptions saying where they happened. Both tests write only inside a JUnit
 * temporary folder, which is removed after each test, so the sample document itself is never
 * overwritten.
 */
package com.brabeza;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.brabeza.settings.Filter;

public class ActiveDocumentTest {

    public static final String SAMPLE = "src/test/resources/sample.spv";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aSavedDocumentReadsBackWithTheSameTargets() throws Exception {
        ActiveDocument document = ActiveDocument.open(SAMPLE);
        // One value per filter box, with the level 2 and the resources Bob and Carol last; the
        // reopened document must return exactly this list.
        ArrayList<String> values = new ArrayList<String>(Arrays.asList("", "", "", "2", "Bob,Carol"));
        document.setFilter(new Filter("kept", values));
        String copy = folder.newFile("copy.spv").getPath();
        document.saveAs(copy);

        ActiveDocument back = ActiveDocument.open(copy);
        assertEquals(5, back.getTargets().size());
        for (int i = 0; i < 5; i++) {
            assertArrayEquals(document.getTargets().get(i).getFields(), back.getTargets().get(i).getFields());
        }
        assertEquals(document.getGroup("Builders"), back.getGroup("Builders"));
        // The sample disables column 2, and that must still come back as a one-element list after
        // the save.
        assertEquals(Arrays.asList(2), back.getDisabledIndices());
        assertEquals(DateFormatKind.DD_MM_YYYY, back.getDateFormat());
        assertEquals(values, back.getFilter().getValues());
    }

    @Test
    public void failuresNameTheirFileAndLine() throws Exception {
        File bad = folder.newFile("bad.spv");
        // A two-line file whose second line cannot be read, so the message must begin with the
        // path, a colon, 2, a colon and a space.
        Files.write(bad.toPath(), Arrays.asList("columns\tName", "target\tx\tOpen"));
        try {
            ActiveDocument.open(bad.getPath());
            fail();
        } catch (IOException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith(bad.getPath() + ":2: "));
        }
        try {
            // Saving into a folder that does not exist must fail with a SaveException whose cause
            // is the underlying IOException.
            ActiveDocument.open(SAMPLE).saveAs(folder.getRoot() + "/missing/copy.spv");
            fail();
        } catch (SaveException e) {
            assertTrue(e.getCause() instanceof IOException);
        }
    }
}
