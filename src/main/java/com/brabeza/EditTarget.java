package com.brabeza;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import com.brabeza.settings.FilterField;
import com.brabeza.settings.FilterToolBar;

/**
 * One target of a document. Its fields, as a document line holds them: id, status, type, start and
 * finish dates (yyyy-MM-dd, or empty), level (empty or 0 for none), resources and related ids (each
 * a comma-separated list), then the values shown in the columns.
 */
public class EditTarget {

    private static final int VALUES = 8;

    private final String[] fields;
    private final Integer id;
    private final Date start;
    private final Date finish;
    private final int level;
    private final List<String> resources;
    private final LinkedList<Integer> relatedIds = new LinkedList<Integer>();

    EditTarget(String[] fields) throws ParseException {
        if (fields.length < VALUES) throw new ParseException("a target needs " + VALUES + " fields", 0);
        this.fields = fields;
        id = Integer.valueOf(fields[0]);
        start = date(fields[3]);
        finish = date(fields[4]);
        level = fields[5].isEmpty() ? 0 : Integer.parseInt(fields[5]);
        resources = ActiveDocument.list(fields[6]);
        for (String related : ActiveDocument.list(fields[7])) {
            relatedIds.add(Integer.valueOf(related));
        }
    }

    private static Date date(String text) throws ParseException {
        return text.isEmpty() ? null : new SimpleDateFormat("yyyy-MM-dd").parse(text);
    }

    String[] getFields() {
        return fields;
    }

    public Integer getId() {
        return id;
    }

    /** The value of a column; empty where the target has none. */
    public Object getValue(int column) {
        return VALUES + column < fields.length ? fields[VALUES + column] : "";
    }

    public LinkedList<Integer> getRelatedIds() {
        return relatedIds;
    }

    public Date getStart() {
        return start;
    }

    public Date getFinish() {
        return finish;
    }

    public int getLevel() {
        return level;
    }

    List<String> getResources() {
        return resources;
    }

    /**
     * Whether the target has a value in a field of the filter toolbar: its status, type or level (the
     * level box's text for it), or one of its resources.
     */
    public boolean has(int field, String value) {
        switch (FilterField.values()[field]) {
            case STATUS:
                return fields[1].equals(value);
            case TYPE:
                return fields[2].equals(value);
            case LEVEL:
                return value.equals(level == 0 ? FilterToolBar.NO_LEVEL : String.valueOf(level));
            default:
                return resources.contains(value);
        }
    }
}
