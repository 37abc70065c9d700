package com.brabeza.settings;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The licence file, and a debugging flag that stays 0.
 * A stand-in that refuses: no key scheme is written, so no licence file is valid, every one counts as
 * expired and blocked.
 */
public class Flags {

    public static int branchFlag = 0;

    public static boolean exists(String path) {
        return new File(path).exists();
    }

    public static String read(String path) throws IOException {
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }

    public static boolean isValidFor(String data, int version) {
        return false;
    }

    public static boolean isExpired(String data) {
        return true;
    }

    public static boolean isBlocked(String data) {
        return true;
    }
}
