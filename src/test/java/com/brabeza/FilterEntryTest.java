/*
 * Checks each kind of date filter by turning its entries into text with describe, parsing that
 * text back and testing every target of the sample against the result, so a filter passes only if
 * its meaning survives the round trip. Expected names are in the document's target order because
 * passing walks the targets in that order.
 */
package com.brabeza;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;

import org.junit.Test;

public class FilterEntryTest {

    private static Date day(int month, int day) {
        // GregorianCalendar counts months from zero, hence month - 1; the year is fixed so the
        // expected lists do not depend on the day the tests run.
        return new GregorianCalendar(2026, month - 1, day).getTime();
    }

    /** The names of the targets that pass the entries, read back from the text that describes them. */
    private static List<Object> passing(ActiveDocument document, LinkedList<FilterEntry> entries) {
        List<Object> names = new ArrayList<Object>();
        for (EditTarget target : document.getTargets()) {
            if (FilterEntry.anyAccepts(FilterParser.parse(document.describe(entries)), target)) {
                names.add(target.getValue(0));
            }
        }
        return names;
    }

    @Test
    public void dateEntriesKeepTheirMeaningThroughTheirText() throws Exception {
        ActiveDocument document = ActiveDocument.open(ActiveDocumentTest.SAMPLE);
        // Over the same January range, raising the first argument from 2 to 3 leaves only Check.
        assertEquals(Arrays.asList("Design", "Check"), passing(document, PeriodFilters.create(2, day(1, 1), day(1, 31))));
        assertEquals(Arrays.asList("Check"), passing(document, PeriodFilters.create(3, day(1, 1), day(1, 31))));
        // a target without a finish is on its start day
        assertEquals(Arrays.asList("Build", "Hand over"), passing(document, DateRanges.create(day(3, 1), day(3, 31))));
        assertEquals(Arrays.asList("Design", "Check"), passing(document, SingleDate.create(day(1, 21))));
        assertEquals(Arrays.asList("Design", "Build"), passing(document, CustomRanges.create(day(1, 30), day(2, 3))));
        assertEquals(Arrays.asList("Notes"), passing(document, PresetFilter1.create()));
        assertEquals(Arrays.asList("Hand over", "Notes"), passing(document, PresetFilter6.create()));
    }
}
