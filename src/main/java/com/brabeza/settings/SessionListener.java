package com.brabeza.settings;

import com.brabeza.ActiveDocument;

/**
 * Told when the main window opens a document.
 */
public interface SessionListener {

    void loadSession(ActiveDocument document);
}
