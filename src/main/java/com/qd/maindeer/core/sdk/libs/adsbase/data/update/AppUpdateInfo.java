package com.qd.maindeer.core.sdk.libs.adsbase.data.update;

/**
 * What is known of an app's update: the version it updates to and the server's newest version.
 */
public class AppUpdateInfo {

    private final int upVersionCode;
    private final int serverVersionCode;

    AppUpdateInfo(int upVersionCode, int serverVersionCode) {
        this.upVersionCode = upVersionCode;
        this.serverVersionCode = serverVersionCode;
    }

    public int getUpVersionCode() {
        return upVersionCode;
    }

    public int getServerVersionCode() {
        return serverVersionCode;
    }
}
