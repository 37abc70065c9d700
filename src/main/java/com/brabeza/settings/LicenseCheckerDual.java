package com.brabeza.settings;

/**
 * The licence check on MAC and Windows.
 * A stand-in that refuses: no key scheme is written, so every name and key is refused.
 */
public class LicenseCheckerDual {

    public boolean check(String name, String key) {
        return false;
    }
}
