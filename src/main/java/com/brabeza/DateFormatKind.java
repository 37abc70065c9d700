package com.brabeza;

/**
 * The kinds of date format that DateFormatHelper keeps patterns for. A kind's value is its place in
 * the options dialog's list of formats.
 */
public enum DateFormatKind {
    DD_MM_YY_HH_MM, DD_MM_YY, DD_MMMMM_YYYY_HH_MM, DD_MMMMM_YYYY, DD_MMM_HH_MM, DD_MMM_YY, DD_MMMMM, DD_MMM,
    EEE_DD_MM_YY_HH_MM, EEE_DD_MM_YY, EEE_DD_MMM_YY, EEE_HH_MM, DD_MM, DD, HH_MM, EEE_DD_MMM, EEE_DD_MM, EEE_DD,
    DD_MM_YYYY, YYYY_MM_DD;

    public int getValue() {
        return ordinal();
    }

    /** The year comes first in YYYY_MM_DD, the day in every other kind. */
    public DateOrder getFormatFirst() {
        return this == YYYY_MM_DD ? DateOrder.YMD : DateOrder.DMY;
    }

    public String getDateSeparator() {
        return this == YYYY_MM_DD ? "-" : "/";
    }
}
