package com.brabeza.settings;

/**
 * While active, a filter toolbar ignores the filters it is given. Nothing activates it.
 */
public class FilterLock {

    private static boolean active = false;

    public static boolean isActive() {
        return active;
    }
}
