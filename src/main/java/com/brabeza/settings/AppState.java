package com.brabeza.settings;

/**
 * The state of the program: whether it may change its document. Nothing makes it read-only.
 */
public class AppState {

    private static boolean readOnly = false;

    public static boolean isReadOnly() {
        return readOnly;
    }
}
