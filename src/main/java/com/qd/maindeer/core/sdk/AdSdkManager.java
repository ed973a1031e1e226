package com.qd.maindeer.core.sdk;

/**
 * The state of the ad SDK in this process.
 */
public class AdSdkManager {

    static boolean enabled;

    /** True once the ad downloads run in this process (AdCacheManager). */
    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        AdSdkManager.enabled = enabled;
    }
}
