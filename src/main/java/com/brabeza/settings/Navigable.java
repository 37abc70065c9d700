package com.brabeza.settings;

/**
 * A view whose details go down to a depth.
 */
public interface Navigable {

    /** Goes up one level when up is true, down one otherwise. */
    void navigate(boolean up);

    void decreaseDepth();

    void increaseDepth();

    int getDepth();

    void setDepth(int depth);
}
