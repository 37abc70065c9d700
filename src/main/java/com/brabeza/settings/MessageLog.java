package com.brabeza.settings;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

/**
 * Writes the program's messages to its log. A level is 10 (debug), 20 (information) or 30 (error).
 */
public class MessageLog {

    private static final Logger logger = Logger.getLogger(MessageLog.class.getName());

    public static void log(int level, String message) {
        logger.log(level < 20 ? Level.FINE : level < 30 ? Level.INFO : Level.SEVERE, message);
    }

    public static void log(String message) {
        log(20, message);
    }

    public static void info(String message) {
        log(20, message);
    }

    public static void warn(String message) {
        logger.warning(message);
    }

    public static void error(String message) {
        log(30, message);
    }

    /** A message on the state of the program. */
    public static void status(String message) {
        log(20, message);
    }

    /** Logs the message and shows it in a message dialog over the main window. */
    public static void show(int level, String message) {
        log(level, message);
        JOptionPane.showMessageDialog(SPVFrame.mainFrame, message, null,
                level < 30 ? JOptionPane.INFORMATION_MESSAGE : JOptionPane.ERROR_MESSAGE);
    }

    /** Reports a message to the user: as show does. */
    public static void report(int level, String message) {
        show(level, message);
    }
}
