package com.brabeza.settings;

import java.io.File;

/**
 * Small helpers shared by the settings classes.
 */
public class Utils {

    public static final String fileSeparator = File.separator;

    /** A text of the user interface, looked up as StringDecoder does. */
    public static String getString(String key) {
        return StringDecoder.decode(key);
    }

    /** The index of a text in an array, or -1. */
    public static int indexOf(String[] texts, String text) {
        for (int i = 0; i < texts.length; i++) {
            if (texts[i].equals(text)) return i;
        }
        return -1;
    }
}
