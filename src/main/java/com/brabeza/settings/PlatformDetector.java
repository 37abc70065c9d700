/*
 * Maps the lower-cased os.name system property, by its prefix, to a PlatformType; any name
 * matching none of the prefixes gives OTH.
 */
package com.brabeza.settings;

import java.util.Locale;

/**
 * Tells the operating system the program runs on.
 */
public class PlatformDetector {

    public PlatformType getPlatform() {
        String os = System.getProperty("os.name").toLowerCase(Locale.ROOT);
        if (os.startsWith("mac")) return PlatformType.MAC;
        if (os.startsWith("windows")) return PlatformType.WIN;
        if (os.startsWith("linux")) return PlatformType.LIN;
        if (os.startsWith("sunos") || os.startsWith("solaris")) return PlatformType.SOL;
        return PlatformType.OTH;
    }
}
