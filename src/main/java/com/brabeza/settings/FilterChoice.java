package com.brabeza.settings;

/**
 * A filter that can be chosen in the filter toolbar.
 */
public interface FilterChoice {
}
