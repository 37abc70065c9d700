package com.brabeza.settings;

import java.util.Arrays;
import java.util.Vector;

/**
 * Texts of the user interface. A stand-in: the product's hidden text layer is not rebuilt, so decode
 * hands its text back as it is.
 */
public class StringDecoder {

    /** The separators that the options dialog's date page offers. */
    public static final Vector<String> dateSeparators = new Vector<String>(Arrays.asList("/", "-", ".", " "));

    public static String decode(String text) {
        return text;
    }
}
