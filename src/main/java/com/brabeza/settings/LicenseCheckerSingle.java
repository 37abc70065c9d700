package com.brabeza.settings;

/**
 * The licence check on Linux.
 * A stand-in that refuses: no key scheme is written, so every name and key is refused.
 */
public class LicenseCheckerSingle {

    public boolean check(String name) {
        return false;
    }
}
