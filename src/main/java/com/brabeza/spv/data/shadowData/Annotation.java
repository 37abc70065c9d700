/*
 * Holds one image name and its description under a numeric id; all three fields are final and set
 * in the constructor, so an instance never changes after it is built.
 */
package com.brabeza.spv.data.shadowData;

/**
 * An image with a description, attached to a target.
 */
public class Annotation {

    private final long id;
    private final String imageName;
    private final String description;

    public Annotation(long id, String imageName, String description) {
        this.id = id;
        this.imageName = imageName;
        this.description = description;
    }

    public long getId() {
        return id;
    }

    public String getImageName() {
        return imageName;
    }

    public String getDescription() {
        return description;
    }
}
