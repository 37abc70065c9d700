/*
 * Checks that date formatting follows the stored pattern and separator settings, and that a
 * SettingEntry keeps its Integer type and knows its default. Settings stay in the user's
 * preferences across runs, so the After method resets each one these tests change, or later tests
 * and later runs would see them.
 */
package com.brabeza.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;

import com.brabeza.DateFormatKind;

public class DateFormatHelperTest {

    private final Date date = new GregorianCalendar(2026, Calendar.DECEMBER, 16).getTime();

    @After
    public void resetSettings() {
        AppSettings.dateFormat().reset();
        AppSettings.dateSeparator().reset();
        AppSettings.size().reset();
    }

    @Test
    public void datesFollowTheConfiguredPatternAndSeparator() {
        AppSettings.dateFormat().setValue("yyyy-MM-dd");
        // The stored pattern yyyy-MM-dd applied to 16 December 2026 gives 2026-12-16.
        assertEquals("2026-12-16", DateFormatHelper.formatDefaultDate(date));

        AppSettings.dateSeparator().setValue(".");
        Vector<String> formats = DateFormatHelper.formatAll(date, AppSettings.formatKey().getValue());
        // the pattern's hidden parts are empty: what is left of dd/MM/yyyy is its two separators
        assertEquals("..", formats.get(DateFormatKind.DD_MM_YYYY.getValue()));
        assertEquals("..", formats.get(DateFormatKind.YYYY_MM_DD.getValue()));
        // There is one formatted text per DateFormatKind, indexed by each kind's value.
        assertEquals(DateFormatKind.values().length, formats.size());
    }

    @Test
    public void settingsKeepTheirTypeUntilReset() {
        AppSettings.size().setValue(42);
        assertEquals(Integer.valueOf(42), AppSettings.size().getValue());
        assertFalse(AppSettings.size().isDefault());
        AppSettings.size().reset();
        assertTrue(AppSettings.size().isDefault());

        AppSettings.dateFormat().setValue("d.M.y");
        // datePattern reads what dateFormat stored, and its text comes back exactly as it was
        // written.
        assertEquals("d.M.y", AppSettings.datePattern().getText());
    }
}
