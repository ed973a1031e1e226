package com.qd.maindeer.sdk.core.libs.adsbase;

/**
 * Base of the hidden configuration pairs.
 */
public class ConfigBase {

    /** The two parts, joined. */
    protected static String combine(String first, String second) {
        return first + second;
    }
}
