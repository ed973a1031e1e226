package com.qd.maindeer.sdk.core.libs.adsbase.net.http.api;

import com.qd.maindeer.points.os.config.ConfigStrings;

/**
 * The SDK's id and secret at its server, hidden like its other configuration values.
 */
public class AppInfo {

    public static String getAppId() {
        return ConfigStrings.getAltPartH();
    }

    public static String getAppSecret() {
        return ConfigStrings.getAltPartI();
    }
}
