package com.ql.maindeer.network;

import java.util.Locale;
import java.util.Random;

/**
 * String helpers.
 */
public class StringUtils {

    private static final String RANDOM_CHARS = "0123456789abcdefghijklmnopqrstuvwxyz";

    /**
     * Null or empty.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * Random letters and digits, len characters long.
     */
    public static String randomString(int len) {
        Random random = new Random();
        StringBuilder builder = new StringBuilder(len);
        for (int i = 0; i < len; i++) {
            builder.append(RANDOM_CHARS.charAt(random.nextInt(RANDOM_CHARS.length())));
        }
        return builder.toString();
    }

    /**
     * Two decimals, e.g. 12.3 gives "12.30".
     */
    public static String formatFloat(float value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /**
     * Only digits, at least one.
     */
    public static boolean isNumeric(String text) {
        return !isEmpty(text) && text.matches("[0-9]+");
    }
}
