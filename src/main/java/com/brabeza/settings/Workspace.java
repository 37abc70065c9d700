package com.brabeza.settings;

import com.brabeza.ActiveDocument;

/**
 * The workspace of the main window: the document it has open. A workspace is its own configuration.
 */
public class Workspace {

    private static final Workspace current = new Workspace();

    public static Workspace current() {
        return current;
    }

    public Workspace getConfig() {
        return this;
    }

    public ActiveDocument getDocument() {
        return SPVFrame.getDocument();
    }
}
