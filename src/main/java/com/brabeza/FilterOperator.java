package com.brabeza;

/**
 * The test that a filter entry makes. The operators after IS test a target's dates.
 */
public enum FilterOperator {
    /** Every target passes. */
    IS_ANY_VALUE,
    /** The target's field has the entry's first value. */
    IS,
    /** The target has a start or a finish date. */
    HAS_DATES,
    /** The target starts between the entry's two dates. */
    STARTS_BETWEEN,
    /** The target finishes between the entry's two dates. */
    ENDS_BETWEEN,
    /** The target's dates overlap the entry's two dates. */
    OVERLAPS
}
