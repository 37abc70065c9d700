package com.brabeza.settings;

import java.awt.Component;
import java.util.Date;

import javax.swing.JSpinner;

/**
 * A modal dialog over the main window that asks for a range of dates. The result is 1 on OK, 2 otherwise.
 */
public class CustomRange {

    private static int result = 2;
    private static Date start = null;
    private static Date end = null;

    public static void load(Component owner) {
        JSpinner from = DateDialog.spinner(DateMode.DATE);
        JSpinner to = DateDialog.spinner(DateMode.DATE);
        result = DateDialog.ask(owner, new Object[] {"From", from, "To", to}, "Range");
        start = (Date) from.getValue();
        end = (Date) to.getValue();
    }

    public static int getResult() {
        return result;
    }

    public static Date getStart() {
        return start;
    }

    public static Date getEnd() {
        return end;
    }
}
