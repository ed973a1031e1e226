package com.qd.maindeer.core.sdk.libs.adsbase.data.update;

import android.content.Context;

/**
 * Known app updates, by package, in the preferences "qd_app_updates" as "up,server" version
 * codes.
 */
public class AppUpdateStore {

    private final Context context;

    private AppUpdateStore(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AppUpdateStore getInstance(Context context) {
        return new AppUpdateStore(context);
    }

    /** The package's update, or null when none is known. */
    public AppUpdateInfo getUpdateInfo(String packageName) {
        String stored = context.getSharedPreferences("qd_app_updates", Context.MODE_PRIVATE).getString(packageName, null);
        if (stored == null) {
            return null;
        }
        String[] codes = stored.split(",");
        return new AppUpdateInfo(Integer.parseInt(codes[0].trim()), Integer.parseInt(codes[1].trim()));
    }
}
