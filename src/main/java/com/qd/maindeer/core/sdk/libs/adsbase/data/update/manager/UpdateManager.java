package com.qd.maindeer.core.sdk.libs.adsbase.data.update.manager;

import android.content.Context;

/**
 * The app-update side of the SDK, one per process. The updates themselves are read from
 * AppUpdateStore when asked for, so starting it prepares nothing else.
 */
public class UpdateManager {

    private static final UpdateManager instance = new UpdateManager();

    public static UpdateManager getInstance(Context context) {
        return instance;
    }
}
