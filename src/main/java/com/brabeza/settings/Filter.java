package com.brabeza.settings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import com.brabeza.EditTarget;

/**
 * A named filter: a text for each FilterField, in the order of the fields, and tags.
 */
public class Filter implements FilterChoice {

    private String name;
    private ArrayList<String> values;
    private final Set<String> tags = new HashSet<String>();

    public Filter(String name, ArrayList<String> values) {
        this.name = name;
        setValues(values);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<String> getValues() {
        return values;
    }

    /** Takes a copy of the values. */
    public void setValues(ArrayList<String> values) {
        this.values = new ArrayList<String>(values);
    }

    public Set<String> getTags() {
        return tags;
    }

    /** Whether the filter has no values. */
    public boolean isEmpty() {
        return values.isEmpty();
    }

    /** Whether a target passes the entries of every field. */
    public boolean accepts(EditTarget target) {
        for (FilterField field : FilterField.values()) {
            if (field.ordinal() < values.size() && !field.accepts(values.get(field.ordinal()), target)) return false;
        }
        return true;
    }
}
