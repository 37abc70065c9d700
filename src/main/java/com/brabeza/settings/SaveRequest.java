package com.brabeza.settings;

import com.brabeza.ActiveDocument;

/**
 * A filter to keep with a document when it is next saved.
 */
public class SaveRequest {

    private final ActiveDocument document;
    private final Filter filter;

    public SaveRequest(ActiveDocument document, Filter filter) {
        this.document = document;
        this.filter = filter;
    }

    public ActiveDocument getDocument() {
        return document;
    }

    public Filter getFilter() {
        return filter;
    }
}
