package com.brabeza.settings;

import java.util.prefs.Preferences;

/**
 * A setting of the program, a String, an Integer or a Boolean as its default is, kept across runs in
 * the user's preferences.
 */
public class SettingEntry<T> {

    private static final Preferences store = Preferences.userNodeForPackage(SettingEntry.class);

    private final String key;
    private final T defaultValue;

    SettingEntry(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /** The value as it is stored, or the default's text. */
    public String getRawValue() {
        return store.get(key, String.valueOf(defaultValue));
    }

    public String getText() {
        return getRawValue();
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        String raw = getRawValue();
        if (defaultValue instanceof Integer) return (T) Integer.valueOf(raw);
        if (defaultValue instanceof Boolean) return (T) Boolean.valueOf(raw);
        return (T) raw;
    }

    public void setValue(T value) {
        store.put(key, String.valueOf(value));
    }

    /** Goes back to the default. */
    public void reset() {
        store.remove(key);
    }

    public boolean isDefault() {
        return getRawValue().equals(String.valueOf(defaultValue));
    }

    /** Whether a value, such as one typed for the setting, is the default. */
    public boolean isDefault(T value) {
        return String.valueOf(value).equals(String.valueOf(defaultValue));
    }
}
