package com.brabeza.settings;

/**
 * Reports the status of a failed licence check.
 * A stand-in that refuses: it logs the status and never lets the check pass.
 */
public class ErrorReporter {

    /** @return false: the program does not go on */
    public static boolean report(int status) {
        MessageLog.error("licence check failed: status " + status);
        return false;
    }
}
