/*
 * Names fixed locales for the program's help pages and fonts: each slot holds a JDK locale
 * constant or one built from a language and country code, and nothing here chooses among them.
 * Within a slot, MAIN, ALT and EXTRA pair a country locale with its bare language or with another
 * region of that language.
 */
package com.brabeza.settings;

import java.util.Locale;

/**
 * The locales that have help pages or fonts of their own.
 */
public class SupportedLocales {

    public static final Locale EXTRA_LOCALE = Locale.US;

    public static final Locale FIRST_HELP_MAIN = Locale.GERMANY;
    public static final Locale FIRST_HELP_ALT = Locale.GERMAN;
    /**
     * Built with the constructor because the JDK has no constant for this country; the same holds
     * for the zh locales below.
     */
    public static final Locale FIRST_HELP_EXTRA = new Locale("de", "AT");
    public static final Locale SECOND_HELP_MAIN = Locale.FRANCE;
    public static final Locale SECOND_HELP_ALT = Locale.FRENCH;
    public static final Locale THIRD_HELP = Locale.JAPAN;

    public static final Locale FIRST_FONT_MAIN = Locale.JAPAN;
    public static final Locale FIRST_FONT_ALT = Locale.JAPANESE;
    public static final Locale SECOND_FONT_MAIN = Locale.SIMPLIFIED_CHINESE;
    public static final Locale SECOND_FONT_ALT = Locale.CHINESE;
    public static final Locale SECOND_FONT_EXTRA = new Locale("zh", "SG");
    public static final Locale THIRD_FONT_MAIN = Locale.TRADITIONAL_CHINESE;
    public static final Locale THIRD_FONT_ALT = new Locale("zh", "HK");
    public static final Locale FOURTH_FONT_MAIN = Locale.KOREA;
    public static final Locale FOURTH_FONT_ALT = Locale.KOREAN;
}
