package com.brabeza.settings;

/**
 * The licence check on other systems.
 * A stand-in that refuses: no key scheme is written, so every name and key is refused.
 */
public class LicenseCheckerNone {

    public boolean check(String name) {
        return false;
    }
}
