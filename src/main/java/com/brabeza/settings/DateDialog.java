package com.brabeza.settings;

import java.awt.Component;
import java.util.Date;

import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

/**
 * A modal dialog over the main window that asks for a date. The result is 1 on OK, 2 otherwise.
 */
public class DateDialog {

    private static int result = 2;
    private static Date date = null;

    public static void show(Component owner, DateMode mode) {
        JSpinner spinner = spinner(mode);
        result = ask(owner, spinner, "Date");
        date = (Date) spinner.getValue();
    }

    /** A spinner over the dates, at today, stepping the mode's field. */
    static JSpinner spinner(DateMode mode) {
        return new JSpinner(new SpinnerDateModel(new Date(), null, null, mode.calendarField));
    }

    /** Shows a modal OK/Cancel dialog with a component; 1 on OK, 2 otherwise. */
    static int ask(Component owner, Object message, String title) {
        return JOptionPane.showConfirmDialog(owner, message, title, JOptionPane.OK_CANCEL_OPTION)
                == JOptionPane.OK_OPTION ? 1 : 2;
    }

    public static int getResult() {
        return result;
    }

    public static Date getDate() {
        return date;
    }
}
