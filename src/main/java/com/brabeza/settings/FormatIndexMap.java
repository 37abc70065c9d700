package com.brabeza.settings;

import com.brabeza.DateOrder;

/**
 * The case that the options dialog takes for each date order, by its ordinal: 1 for day first,
 * 2 for month first, 3 for year first.
 */
public class FormatIndexMap {

    public static final int[] caseIndex = new int[DateOrder.values().length];

    static {
        caseIndex[DateOrder.DMY.ordinal()] = 1;
        caseIndex[DateOrder.MDY.ordinal()] = 2;
        caseIndex[DateOrder.YMD.ordinal()] = 3;
    }
}
