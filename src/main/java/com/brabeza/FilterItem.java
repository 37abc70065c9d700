package com.brabeza;

/**
 * A resource that the filter toolbar offers.
 */
public class FilterItem {

    private final String name;

    public FilterItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
