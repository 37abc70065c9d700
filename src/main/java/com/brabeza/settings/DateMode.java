package com.brabeza.settings;

import java.util.Calendar;

/**
 * What a DateDialog asks for, with the calendar field that its spinner steps.
 */
public enum DateMode {
    DATE(Calendar.DAY_OF_MONTH);

    final int calendarField;

    DateMode(int calendarField) {
        this.calendarField = calendarField;
    }
}
