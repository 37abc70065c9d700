package com.brabeza;

/**
 * The order of the day, month and year in a date.
 */
public enum DateOrder {
    DMY, MDY, YMD
}
