package com.qd.maindeer.core.sdk.libs.adsbase.data.update.manager;

import android.content.Context;

/**
 * The app-update side of the SDK, one per process. The updates themselves are read from
 * AppUpdateStore when asked for, so starting it prepares nothing else.
 */
public class UpdateManager {

    private static UpdateManager instance;

    private final Context context;

    private UpdateManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UpdateManager getInstance(Context context) {
        if (instance == null) {
            instance = new UpdateManager(context);
        }
        return instance;
    }
}
