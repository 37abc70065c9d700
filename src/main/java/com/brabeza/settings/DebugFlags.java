package com.brabeza.settings;

/**
 * Debugging switches; both stay off.
 */
public class DebugFlags {

    public static boolean enabled = false;

    public static boolean checkFlag = false;
}
