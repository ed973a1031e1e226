package com.qd.maindeer.core.sdk.libs.common.keys;

import com.qd.maindeer.sdk.points.libs.base.codec.DigestUtil;

/**
 * Store keys from arbitrary text.
 */
public class KeyGenerator {

    public static String key(String text) {
        return DigestUtil.hash(text);
    }
}
