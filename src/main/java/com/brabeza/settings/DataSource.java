package com.brabeza.settings;

/**
 * Gives a full filter toolbar the number of levels of the document's targets.
 */
public interface DataSource {

    int getLevelCount();
}
