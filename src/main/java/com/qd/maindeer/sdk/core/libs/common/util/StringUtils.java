package com.qd.maindeer.sdk.core.libs.common.util;

/**
 * String helpers.
 */
public class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /** The text trimmed; null stays null. */
    public static String normalize(String text) {
        return text == null ? null : text.trim();
    }

    /** Separates the entries of a list. */
    public static String getSeparator() {
        return ",";
    }

    /** Starts every callback and task name the SDK prefixes. */
    public static String getBasePrefix() {
        return "qd_";
    }
}
