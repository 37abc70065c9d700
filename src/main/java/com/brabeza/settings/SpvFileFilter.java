package com.brabeza.settings;

/**
 * The file chooser's filter for documents.
 */
public class SpvFileFilter extends ExtensionFileFilter {

    public SpvFileFilter() {
        super(".spv", "Documents (*.spv)");
    }
}
