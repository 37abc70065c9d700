package com.brabeza.settings;

import java.io.File;

/**
 * Finds the data directory of a vendor's product in the user's home.
 */
public class AppDataLocator {

    private final String vendor;
    private final String product;

    public AppDataLocator(String vendor, String product) {
        this.vendor = vendor;
        this.product = product;
    }

    public String getDataDirectory() {
        return System.getProperty("user.home") + File.separator + "." + vendor + File.separator + product;
    }
}
