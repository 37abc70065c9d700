package com.brabeza.settings;

/**
 * The operating systems the licence checks tell apart: Mac, Windows, Linux, Solaris and others.
 */
public enum PlatformType {
    MAC, WIN, LIN, SOL, OTH
}
