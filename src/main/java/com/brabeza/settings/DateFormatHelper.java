/*
 * Builds a static table of date format patterns keyed by DateFormatKind values, each FormatEntry
 * holding a main and an alternate pattern, and formats dates through SimpleDateFormat with the
 * pattern FormatEntry.patternFor returns for an order text. Patterns built from the configured
 * date separator are rebuilt by refreshPatterns, while the others keep the values computed at
 * class load. Lookups by key fall back to the DD_MM_YY pattern, and detectKey maps the configured
 * pattern text back to a key. The public pattern fields and the map are shared static state, so a
 * rebuild must replace each field and its map entry together.
 */
package com.brabeza.settings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import com.brabeza.DateFormatKind;
import com.brabeza.DateOrder;

/**
 * Keeps the date format patterns and formats dates with them.
 */
public class DateFormatHelper {

    /**
     * Statics initialize in textual order, so this array must stay above every pattern field that
     * indexes it. Indices 3 to 9 are joined with the separator to form patterns, indices 0 to 2
     * are passed to patternFor in detectKey, and 1 and 2 are matched in dateOrderOf.
     */
    private static final String[] scrambledStrings = {
            decodeChars(toXoredChars("")),
            decodeChars(toXoredChars("")),
            decodeChars(toXoredChars("")),
            decodeChars(toXoredChars("")),
            decodeChars(toXoredChars("")),
            decodeChars(toXoredChars("")),
            decodeChars(toXoredChars("")),
            decodeChars(toXoredChars("")),
            decodeChars(toXoredChars("")),
            decodeChars(toXoredChars(""))
    };

    /**
     * Filled by the static block below the pattern fields; a block placed above them would read
     * null patterns.
     */
    private static HashMap<Integer, FormatEntry> formatsByKey = new HashMap<Integer, FormatEntry>();

    /**
     * Read once at class load; refreshPatterns reads it again before rebuilding the
     * separator-based patterns.
     */
    private static String separator = AppSettings.dateSeparator().getText();

    public static final int ddMmYyHhMmKey = DateFormatKind.DD_MM_YY_HH_MM.getValue();
    /**
     * Main and alternate differ only in the order of indices 5 and 8; e.g. with separator '/', the
     * main is [5]/[8]/[7] and the alternate is [8]/[5]/[7].
     */
    public static String ddMmYyHhMmPattern = scrambledStrings[5] + separator + scrambledStrings[8] + separator + scrambledStrings[7];
    public static String ddMmYyHhMmAltPattern = scrambledStrings[8] + separator + scrambledStrings[5] + separator + scrambledStrings[7];

    public static final int ddMmYyKey = DateFormatKind.DD_MM_YY.getValue();
    public static String ddMmYyPattern = scrambledStrings[5] + separator + scrambledStrings[8] + separator + scrambledStrings[3];
    public static String ddMmYyAltPattern = scrambledStrings[8] + separator + scrambledStrings[5] + separator + scrambledStrings[3];

    public static final int ddMmmmmYyyyHhMmKey = DateFormatKind.DD_MMMMM_YYYY_HH_MM.getValue();
    /**
     * Patterns without the separator are decoded once here, and refreshPatterns leaves them
     * untouched.
     */
    public static String ddMmmmmYyyyHhMmPattern = decodeChars(toXoredChars(""));
    public static String ddMmmmmYyyyHhMmAltPattern = decodeChars(toXoredChars(""));

    public static final int ddMmmmmYyyyKey = DateFormatKind.DD_MMMMM_YYYY.getValue();
    public static String ddMmmmmYyyyPattern = decodeChars(toXoredChars(""));
    public static String ddMmmmmYyyyAltPattern = decodeChars(toXoredChars(""));

    public static final int ddMmmHhMmKey = DateFormatKind.DD_MMM_HH_MM.getValue();
    public static String ddMmmHhMmPattern = decodeChars(toXoredChars(""));
    public static String ddMmmHhMmAltPattern = decodeChars(toXoredChars(""));

    public static final int ddMmmYyKey = DateFormatKind.DD_MMM_YY.getValue();
    public static String ddMmmYyPattern = decodeChars(toXoredChars(""));
    public static String ddMmmYyAltPattern = decodeChars(toXoredChars(""));

    public static final int ddMmmmmKey = DateFormatKind.DD_MMMMM.getValue();
    public static String ddMmmmmPattern = decodeChars(toXoredChars(""));
    public static String ddMmmmmAltPattern = decodeChars(toXoredChars(""));

    public static final int ddMmmKey = DateFormatKind.DD_MMM.getValue();
    public static String ddMmmPattern = decodeChars(toXoredChars(""));
    public static String ddMmmAltPattern = decodeChars(toXoredChars(""));

    public static final int eeeDdMmYyHhMmKey = DateFormatKind.EEE_DD_MM_YY_HH_MM.getValue();
    public static String eeeDdMmYyHhMmPattern = scrambledStrings[9] + separator + scrambledStrings[8] + separator + scrambledStrings[7];
    public static String eeeDdMmYyHhMmAltPattern = scrambledStrings[4] + separator + scrambledStrings[5] + separator + scrambledStrings[7];

    public static final int eeeDdMmYyKey = DateFormatKind.EEE_DD_MM_YY.getValue();
    public static String eeeDdMmYyPattern = scrambledStrings[9] + separator + scrambledStrings[8] + separator + scrambledStrings[3];
    public static String eeeDdMmYyAltPattern = scrambledStrings[4] + separator + scrambledStrings[5] + separator + scrambledStrings[3];

    public static final int eeeDdMmmYyKey = DateFormatKind.EEE_DD_MMM_YY.getValue();
    public static String eeeDdMmmYyPattern = decodeChars(toXoredChars(""));
    public static String eeeDdMmmYyAltPattern = decodeChars(toXoredChars(""));

    public static final int eeeHhMmKey = DateFormatKind.EEE_HH_MM.getValue();
    public static String eeeHhMmPattern = decodeChars(toXoredChars(""));

    public static final int ddMmKey = DateFormatKind.DD_MM.getValue();
    public static String ddMmPattern = scrambledStrings[5] + separator + scrambledStrings[8];
    public static String ddMmAltPattern = scrambledStrings[8] + separator + scrambledStrings[5];

    public static final int ddKey = DateFormatKind.DD.getValue();
    public static String ddPattern = scrambledStrings[5];

    public static final int hhMmKey = DateFormatKind.HH_MM.getValue();
    public static String hhMmPattern = decodeChars(toXoredChars(""));

    public static final int eeeDdMmmKey = DateFormatKind.EEE_DD_MMM.getValue();
    public static String eeeDdMmmPattern = decodeChars(toXoredChars(""));
    public static String eeeDdMmmAltPattern = decodeChars(toXoredChars(""));

    public static final int eeeDdMmKey = DateFormatKind.EEE_DD_MM.getValue();
    public static String eeeDdMmPattern = scrambledStrings[9] + separator + scrambledStrings[8];
    public static String eeeDdMmAltPattern = scrambledStrings[4] + separator + scrambledStrings[5];

    public static final int eeeDdKey = DateFormatKind.EEE_DD.getValue();
    public static String eeeDdPattern = scrambledStrings[9];

    public static final int ddMmYyyyKey = DateFormatKind.DD_MM_YYYY.getValue();
    public static String ddMmYyyyPattern = scrambledStrings[5] + separator + scrambledStrings[8] + separator + scrambledStrings[6];
    public static String ddMmYyyyAltPattern = scrambledStrings[8] + separator + scrambledStrings[5] + separator + scrambledStrings[6];

    public static final int yyyyMmDdKey = DateFormatKind.YYYY_MM_DD.getValue();
    public static String yyyyMmDdPattern = scrambledStrings[6] + separator + scrambledStrings[8] + separator + scrambledStrings[5];

    /**
     * Must stay below ddMmYyKey, because it is computed at runtime and would otherwise still be 0
     * when read.
     */
    private static final int defaultKey = ddMmYyKey;

    static {
        // Each entry stores its own key so that detectKey can return it; if two DateFormatKind
        // values were equal, the later put would replace the earlier entry.
        formatsByKey.put(ddMmYyHhMmKey, new FormatEntry(ddMmYyHhMmPattern, ddMmYyHhMmAltPattern, ddMmYyHhMmKey));
        formatsByKey.put(ddMmYyKey, new FormatEntry(ddMmYyPattern, ddMmYyAltPattern, ddMmYyKey));
        formatsByKey.put(ddMmmmmYyyyHhMmKey, new FormatEntry(ddMmmmmYyyyHhMmPattern, ddMmmmmYyyyHhMmAltPattern, ddMmmmmYyyyHhMmKey));
        formatsByKey.put(ddMmmmmYyyyKey, new FormatEntry(ddMmmmmYyyyPattern, ddMmmmmYyyyAltPattern, ddMmmmmYyyyKey));
        formatsByKey.put(ddMmmHhMmKey, new FormatEntry(ddMmmHhMmPattern, ddMmmHhMmAltPattern, ddMmmHhMmKey));
        formatsByKey.put(ddMmmYyKey, new FormatEntry(ddMmmYyPattern, ddMmmYyAltPattern, ddMmmYyKey));
        formatsByKey.put(ddMmmmmKey, new FormatEntry(ddMmmmmPattern, ddMmmmmAltPattern, ddMmmmmKey));
        formatsByKey.put(ddMmmKey, new FormatEntry(ddMmmPattern, ddMmmAltPattern, ddMmmKey));
        formatsByKey.put(eeeDdMmYyHhMmKey, new FormatEntry(eeeDdMmYyHhMmPattern, eeeDdMmYyHhMmAltPattern, eeeDdMmYyHhMmKey));
        formatsByKey.put(eeeDdMmYyKey, new FormatEntry(eeeDdMmYyPattern, eeeDdMmYyAltPattern, eeeDdMmYyKey));
        formatsByKey.put(eeeDdMmmYyKey, new FormatEntry(eeeDdMmmYyPattern, eeeDdMmmYyAltPattern, eeeDdMmmYyKey));
        // Single-pattern formats pass the same string twice, so both patterns of the entry are
        // that one string.
        formatsByKey.put(eeeHhMmKey, new FormatEntry(eeeHhMmPattern, eeeHhMmPattern, eeeHhMmKey));
        formatsByKey.put(ddMmKey, new FormatEntry(ddMmPattern, ddMmAltPattern, ddMmKey));
        formatsByKey.put(ddKey, new FormatEntry(ddPattern, ddPattern, ddKey));
        formatsByKey.put(hhMmKey, new FormatEntry(hhMmPattern, hhMmPattern, hhMmKey));
        formatsByKey.put(eeeDdMmmKey, new FormatEntry(eeeDdMmmPattern, eeeDdMmmAltPattern, eeeDdMmmKey));
        formatsByKey.put(eeeDdMmKey, new FormatEntry(eeeDdMmPattern, eeeDdMmAltPattern, eeeDdMmKey));
        formatsByKey.put(eeeDdKey, new FormatEntry(eeeDdPattern, eeeDdPattern, eeeDdKey));
        formatsByKey.put(ddMmYyyyKey, new FormatEntry(ddMmYyyyPattern, ddMmYyyyAltPattern, ddMmYyyyKey));
        formatsByKey.put(yyyyMmDdKey, new FormatEntry(yyyyMmDdPattern, yyyyMmDdPattern, yyyyMmDdKey));
    }

    /**
     * Re-reads the separator and rebuilds the eight separator-based patterns, replacing each
     * public field and then its map entry. The DD and EEE_DD patterns use no separator and are not
     * rebuilt here.
     */
    static void refreshPatterns() {
        
        final boolean checkFlag = DebugFlags.checkFlag;
        separator = AppSettings.dateSeparator().getText();
        ddMmYyHhMmPattern = scrambledStrings[5] + separator + scrambledStrings[8] + separator + scrambledStrings[7];
        ddMmYyHhMmAltPattern = scrambledStrings[8] + separator + scrambledStrings[5] + separator + scrambledStrings[7];
        formatsByKey.put(ddMmYyHhMmKey, new FormatEntry(ddMmYyHhMmPattern, ddMmYyHhMmAltPattern, ddMmYyHhMmKey));

        ddMmYyPattern = scrambledStrings[5] + separator + scrambledStrings[8] + separator + scrambledStrings[3];
        ddMmYyAltPattern = scrambledStrings[8] + separator + scrambledStrings[5] + separator + scrambledStrings[3];
        formatsByKey.put(ddMmYyKey, new FormatEntry(ddMmYyPattern, ddMmYyAltPattern, ddMmYyKey));
        
        eeeDdMmYyHhMmPattern = scrambledStrings[9] + separator + scrambledStrings[8] + separator + scrambledStrings[7];
        eeeDdMmYyHhMmAltPattern = scrambledStrings[4] + separator + scrambledStrings[5] + separator + scrambledStrings[7];
        formatsByKey.put(eeeDdMmYyHhMmKey, new FormatEntry(eeeDdMmYyHhMmPattern, eeeDdMmYyHhMmAltPattern, eeeDdMmYyHhMmKey));

        eeeDdMmYyPattern = scrambledStrings[9] + separator + scrambledStrings[8] + separator + scrambledStrings[3];
        eeeDdMmYyAltPattern = scrambledStrings[4] + separator + scrambledStrings[5] + separator + scrambledStrings[3];
        formatsByKey.put(eeeDdMmYyKey, new FormatEntry(eeeDdMmYyPattern, eeeDdMmYyAltPattern, eeeDdMmYyKey));

        ddMmPattern = scrambledStrings[5] + separator + scrambledStrings[8];
        ddMmAltPattern = scrambledStrings[8] + separator + scrambledStrings[5];
        formatsByKey.put(ddMmKey, new FormatEntry(ddMmPattern, ddMmAltPattern, ddMmKey));

        eeeDdMmPattern = scrambledStrings[9] + separator + scrambledStrings[8];
        eeeDdMmAltPattern = scrambledStrings[4] + separator + scrambledStrings[5];
        formatsByKey.put(eeeDdMmKey, new FormatEntry(eeeDdMmPattern, eeeDdMmAltPattern, eeeDdMmKey));

        ddMmYyyyPattern = scrambledStrings[5] + separator + scrambledStrings[8] + separator + scrambledStrings[6];
        ddMmYyyyAltPattern = scrambledStrings[8] + separator + scrambledStrings[5] + separator + scrambledStrings[6];
        formatsByKey.put(ddMmYyyyKey, new FormatEntry(ddMmYyyyPattern, ddMmYyyyAltPattern, ddMmYyyyKey));

        yyyyMmDdPattern = scrambledStrings[6] + separator + scrambledStrings[8] + separator + scrambledStrings[5];
        formatsByKey.put(yyyyMmDdKey, new FormatEntry(yyyyMmDdPattern, yyyyMmDdPattern, yyyyMmDdKey));

        // If SPVFrame.checkValue is nonzero, DebugFlags.checkFlag is set to the opposite of the
        // value read on entry.
        if(0 != SPVFrame.checkValue) {
            DebugFlags.checkFlag = !checkFlag;
        }
    }

    /**
     * An unknown key ignores format and returns the current ddMmYyPattern; e.g. a key with no
     * entry yields the DD_MM_YY main pattern.
     */
    static String formatFor(int key, String format) {
        final FormatEntry entry = formatsByKey.get(key);
        return null != entry ? entry.patternFor(format) : ddMmYyPattern;
    }

    /**
     * Refreshes first so every entry uses the current separator, then formats the date once per
     * entry in HashMap iteration order, which need not follow key order. checkFlag is captured
     * before the refresh, so a true value on entry stops the loop before any add and returns an
     * empty Vector.
     */
    static Vector<String> formatAll(Date date, String order) {
        final boolean checkFlag = DebugFlags.checkFlag;
        refreshPatterns();

        Vector<String> formats = new Vector<String>();
        for(FormatEntry entry : formatsByKey.values()) {
            if(checkFlag) break;

            formats.add(formatWith(date, entry, order));

            if(checkFlag) break;
        }

        return formats;
    }

    /**
     * Builds a new SimpleDateFormat on every call; a pattern SimpleDateFormat rejects makes its
     * constructor throw IllegalArgumentException.
     */
    private static String formatWith(Date date, FormatEntry entry, String order) {
        return new SimpleDateFormat(entry.patternFor(order)).format(date);
    }

    /**
     * Detects the kind of the date format configured in the settings.
     * @return a recognized or detected format kind if matched else -1.
     */
    static int detectKey() {
        final boolean checkFlag = DebugFlags.checkFlag;

        // the date format pattern currently configured in the settings
        final String pattern = AppSettings.datePattern().getText();

        // Becomes 1 when the configured text equals the entry's pattern for index 0, and 0
        // otherwise.
        int v;
        // Entries are tried in HashMap iteration order, and the first entry whose pattern for any
        // of the three arguments matches wins; if two entries produced the same text, the key
        // returned would depend on that order. An empty map, or no match, gives -1.
        for(FormatEntry entry : formatsByKey.values()) {

            v = pattern.equals(entry.patternFor(scrambledStrings[0])) ? 1 : 0;
            // With checkFlag set, the first entry's match flag (1 or 0) is returned instead of a
            // key.
            if(checkFlag) return v;

            if(1 == v
                    || pattern.equals(entry.patternFor(scrambledStrings[1]))
                    || pattern.equals(entry.patternFor(scrambledStrings[2]))) {
                return entry.getKey();
            }

            if(checkFlag) break;
        }

        return -1;
    }

    static String formatDefault(String order) {
        // No null check is needed here, because the static block puts defaultKey and
        // refreshPatterns replaces that entry but never removes it.
        return formatsByKey.get(defaultKey).patternFor(order);
    }

    /**
     * Formats a date with the date format pattern configured in the settings.
     *
     * @param date a date to convert.
     * @return a string representation of formatted date.
     */
    public static String formatDefaultDate(Date date) {
        // Uses the configured text as given, without consulting the table; a text SimpleDateFormat
        // rejects throws IllegalArgumentException.
        String pattern = AppSettings.datePattern().getText();
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Formats a date with the DD_MM_YY pattern chosen for the configured date order.
     *
     * @param date a date to convert.
     * @return a formatted date as a string.
     */
    public static String formatDdMmYy(Date date) {
        final String order = AppSettings.dateOrder().getText();
        // The configured order text is passed to patternFor on the DD_MM_YY entry, so the map's
        // current entry, not the public field, decides the pattern.
        return new SimpleDateFormat(formatFor(ddMmYyKey, order)).format(date);
    }

    public static String formatDdMm(Date date) {
        final String order = AppSettings.dateOrder().getText();
        // Reads the map entry, so a separator change shows up here only after refreshPatterns has
        // run.
        return new SimpleDateFormat(formatFor(ddMmKey, order)).format(date);
    }

    public static SimpleDateFormat createDdMmYyFormat() {
        final String order = AppSettings.dateOrder().getText();
        // Returns a new instance on every call, so callers do not share one SimpleDateFormat.
        return new SimpleDateFormat(formatFor(ddMmYyKey, order));
    }

    public static String formatWithDefaultFormat(Date date) {
        // Gives the same result as formatDdMmYy, since both use the ddMmYyKey entry for the
        // configured order.
        return createDdMmYyFormat().format(date);
    }

    /**
     * Detects an order of date components of passed date format as a text.
     *
     * @param format a date format as a text.
     * @return a date order.
     */
    public static DateOrder dateOrderOf(String format) {
        // Only exact matches to indices 1 and 2 give DMY and MDY, and any other text gives YMD; a
        // null format throws NullPointerException at equals.
        if(format.equals(scrambledStrings[1])) {
            return DateOrder.DMY;
        }
        if(format.equals(scrambledStrings[2])) {
            return DateOrder.MDY;
        }
        return DateOrder.YMD;
    }

    /**
     * XORs each char with one of five mask characters chosen by its index mod 5; e.g. index 7
     * gives 7 mod 5 = 2 and uses 'E'. data aliases chars, so the input array is overwritten in
     * place, and intern lets equal results share one String instance.
     */
    private static String decodeChars(final char[] chars) {

        char[] data = chars;

        for (int i = 0; i < chars.length; i++) {
            switch (i % 5) {
                case 0:
                    data[i] = (char) (chars[i] ^ '/');
                    break;
                case 1 :
                    data[i] = (char) (chars[i] ^ '3');
                    break;
                case 2 :
                    data[i] = (char) (chars[i] ^ 'E');
                    break;
                case 3 :
                    data[i] = (char) (chars[i] ^ ')');
                    break;
                case 4:
                    data[i] = (char) (chars[i] ^ '{');
                    break;
            }
        }

        return new String(data).intern();
    }

    private static char[] toXoredChars(String text) {
        // toCharArray returns a new array, so the later in-place XOR in decodeChars leaves the
        // source string unchanged.
        char[] chars = text.toCharArray();
        // only a single-character text gets its first character masked
        if (chars.length == 0) return chars;
        if (chars.length < 2) {
            // A single character is therefore XORed with '{' here and then with '/' at index 0 in
            // decodeChars.
            chars[0] ^= '{';
        }
        return chars;
    }
}
