package com.brabeza.settings;

import java.io.File;
import java.util.Locale;

import javax.swing.filechooser.FileFilter;

/**
 * A file chooser's filter for the files with an extension, and the directories.
 */
public class ExtensionFileFilter extends FileFilter {

    private final String extension;
    private final String description;

    /** @param extension the extension with its dot, such as ".txt" */
    public ExtensionFileFilter(String extension, String description) {
        this.extension = extension;
        this.description = description;
    }

    public boolean hasExtension(String path) {
        return path.toLowerCase(Locale.ROOT).endsWith(extension);
    }

    public String getExtension() {
        return extension;
    }

    @Override
    public boolean accept(File file) {
        return file.isDirectory() || hasExtension(file.getName());
    }

    @Override
    public String getDescription() {
        return description;
    }
}
