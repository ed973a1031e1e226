package com.qd.maindeer.core.sdk.libs.adsbase.data.app;

import android.content.Context;

import com.qd.maindeer.a.y.libs.adsbase.js.model.JsAdRequest;
import com.qd.maindeer.a.y.libs.adsbase.store.record.RecordCodec;

/**
 * Which ad request an app was installed or opened through, by package, in the preferences
 * "qd_install".
 */
public class InstallTracker {

    private static final String PREFS = "qd_install";

    public static boolean isTracked(Context context, String packageName) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).contains(packageName);
    }

    public static void track(Context context, String packageName, JsAdRequest request) throws org.json.JSONException {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(packageName, RecordCodec.encode(context, request)).commit();
    }
}
