package com.brabeza;

/**
 * Thrown when a document cannot be written.
 */
public class SaveException extends Exception {

    public SaveException(Throwable cause) {
        super(cause);
    }
}
