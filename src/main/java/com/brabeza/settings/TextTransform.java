package com.brabeza.settings;

import java.util.Locale;

/**
 * Turns a default setting text into the form of another setting: lower case.
 */
public class TextTransform {

    public static String transform(String text) {
        return text.toLowerCase(Locale.ROOT);
    }
}
