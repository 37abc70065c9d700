package com.brabeza.settings;

/**
 * Told when the main window's document is loaded or cleared.
 */
public interface DataListener {

    void onDataLoaded();

    void onDataCleared();
}
