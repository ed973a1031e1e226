/*
 * Not a decoder: the SDK's hidden configuration values stay as they are written, so decrypt
 * returns its text unchanged.
 */
package com.qd.maindeer.sdk.core.libs.common.crypto;

/**
 * The cipher of the SDK's hidden configuration strings.
 */
public class StringCipher {

    public static String decrypt(String text, String key, byte[] iv) {
        return text;
    }
}
