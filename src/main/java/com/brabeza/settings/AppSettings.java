/*
 * Gives typed settings by key and default value. The one shared instance keeps the save dialog's
 * last path in a single SettingEntry. Each static accessor builds a new SettingEntry on every
 * call, naming only its key and its default.
 */
package com.brabeza.settings;

/**
 * The program's settings, one typed setting a method, and the last path of the save dialog.
 */
public class AppSettings {

    /**
     * Created when the class loads, so getInstance never returns null and every caller shares this
     * one lastPath entry.
     */
    private static final AppSettings instance = new AppSettings();

    /**
     * Its default, used before any value is set, is the empty text.
     */
    private final SettingEntry<String> lastPath = new SettingEntry<String>("lastPath", "");

    public static AppSettings getInstance() {
        return instance;
    }

    public String getLastPath() {
        return lastPath.getValue();
    }

    public void setLastPath(String path) {
        lastPath.setValue(path);
    }

    public static String getVendorName() {
        return "brabeza";
    }

    public static String getProductName() {
        return "spv";
    }

    public static SettingEntry<String> mode() {
        return new SettingEntry<String>("mode", "");
    }

    public static SettingEntry<Integer> size() {
        return new SettingEntry<Integer>("size", 10);
    }

    public static SettingEntry<Integer> count() {
        return new SettingEntry<Integer>("count", 1);
    }

    public static SettingEntry<Integer> alternateCount() {
        return new SettingEntry<Integer>("alternateCount", 1);
    }

    public static SettingEntry<String> choice() {
        return new SettingEntry<String>("choice", "");
    }

    public static SettingEntry<Boolean> enabled() {
        // The only boolean setting here whose default is true.
        return new SettingEntry<Boolean>("enabled", true);
    }

    public static SettingEntry<Boolean> flag() {
        return new SettingEntry<Boolean>("flag", false);
    }

    public static SettingEntry<String> style() {
        return new SettingEntry<String>("style", "");
    }

    public static SettingEntry<Boolean> optionFlag() {
        return new SettingEntry<Boolean>("optionFlag", false);
    }

    public static SettingEntry<Boolean> optionFlag2() {
        return new SettingEntry<Boolean>("optionFlag2", false);
    }

    public static SettingEntry<Boolean> useDocumentFormat() {
        return new SettingEntry<Boolean>("useDocumentFormat", false);
    }

    /** The pattern that dates are shown with. */
    public static SettingEntry<String> dateFormat() {
        return new SettingEntry<String>("dateFormat", "dd/MM/yy");
    }

    /** The date format setting, under the name DateFormatHelper reads it by. */
    public static SettingEntry<String> datePattern() {
        // Returns a new entry with the same key "dateFormat" and the same default "dd/MM/yy", so
        // both method names refer to one key.
        return dateFormat();
    }

    public static SettingEntry<String> dateSeparator() {
        // The default is the first item of StringDecoder.dateSeparators, so this call throws if
        // that list is empty.
        return new SettingEntry<String>("dateSeparator", StringDecoder.dateSeparators.get(0));
    }

    /** The date order, as its text. */
    public static SettingEntry<String> formatKey() {
        return new SettingEntry<String>("formatKey", "");
    }

    /** The date order setting, under the name DateFormatHelper reads it by. */
    public static SettingEntry<String> dateOrder() {
        // Same key "formatKey" and the same empty default as formatKey, so both names refer to one
        // key.
        return formatKey();
    }

    public static SettingEntry<String> userName() {
        return new SettingEntry<String>("userName", "");
    }

    public static SettingEntry<String> secret() {
        return new SettingEntry<String>("secret", "");
    }

    public static SettingEntry<Integer> limit() {
        return new SettingEntry<Integer>("limit", 0);
    }

    public static SettingEntry<String> password() {
        return new SettingEntry<String>("password", "");
    }
}
