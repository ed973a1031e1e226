package com.qd.maindeer.sdk.core.libs.adsbase.js.config;

/**
 * The prefix of the page's callback and task names, set by the host (kept under CacheKeys' key).
 */
public class JsConfig {

    private static String prefix;

    public static String getPrefix() {
        return prefix;
    }

    public static void setPrefix(String prefix) {
        JsConfig.prefix = prefix;
    }
}
