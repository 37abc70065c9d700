package com.brabeza;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import com.brabeza.settings.FilterField;

/**
 * One condition of a filter: an operator on a field of a target, with up to two values. A target
 * passes the entry when the outcome of the test equals the entry's flag.
 */
public class FilterEntry {

    private final int field;
    private final FilterOperator operator;
    private final Object value1;
    private final Object value2;
    private final boolean flag;

    /**
     * @param field the FilterField ordinal of the field that is tested
     * @param operator the test
     * @param value1 the value, or the first date
     * @param value2 the second date
     * @param flag the outcome of the test that passes
     */
    public FilterEntry(int field, FilterOperator operator, Object value1, Object value2, boolean flag) {
        this.field = field;
        this.operator = operator;
        this.value1 = value1;
        this.value2 = value2;
        this.flag = flag;
    }

    /** A list of one date entry, as the date factories return it. */
    static LinkedList<FilterEntry> dateEntry(FilterOperator operator, Date from, Date to, boolean flag) {
        LinkedList<FilterEntry> entries = new LinkedList<FilterEntry>();
        entries.add(new FilterEntry(FilterField.DATE.ordinal(), operator, from, to, flag));
        return entries;
    }

    /**
     * Whether a target passes any of the entries; every target passes an empty list.
     */
    public static boolean anyAccepts(List<FilterEntry> entries, EditTarget target) {
        for (FilterEntry entry : entries) {
            if (entry.accepts(target)) return true;
        }
        return entries.isEmpty();
    }

    public boolean accepts(EditTarget target) {
        Date start = target.getStart() != null ? target.getStart() : target.getFinish();
        Date finish = target.getFinish() != null ? target.getFinish() : start;
        boolean outcome;
        switch (operator) {
            case IS_ANY_VALUE:
                return true;
            case IS:
                outcome = target.has(field, String.valueOf(value1));
                break;
            case HAS_DATES:
                outcome = start != null;
                break;
            case STARTS_BETWEEN:
                outcome = within(target.getStart());
                break;
            case ENDS_BETWEEN:
                outcome = within(target.getFinish());
                break;
            default:
                outcome = start != null && !start.after((Date) value2) && !finish.before((Date) value1);
        }
        return outcome == flag;
    }

    private boolean within(Date date) {
        return date != null && !date.before((Date) value1) && !date.after((Date) value2);
    }

    /**
     * The text of the entry, as ActiveDocument.describe writes it and FilterParser reads it back: nothing
     * for any value, the value for IS, else the operator and the dates' times, after a '!' when the flag is false.
     */
    @Override
    public String toString() {
        switch (operator) {
            case IS_ANY_VALUE:
                return "";
            case IS:
                return String.valueOf(value1);
            default:
                return (flag ? "" : "!") + operator + time(value1) + time(value2);
        }
    }

    private static String time(Object date) {
        return date == null ? "" : " " + ((Date) date).getTime();
    }
}
