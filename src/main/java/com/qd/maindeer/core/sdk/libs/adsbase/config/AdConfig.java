package com.qd.maindeer.core.sdk.libs.adsbase.config;

/**
 * Ad settings.
 */
public class AdConfig {

    /** Separates a package list when the page gives no separator. */
    public static String getDefaultMatchValue() {
        return ",";
    }
}
