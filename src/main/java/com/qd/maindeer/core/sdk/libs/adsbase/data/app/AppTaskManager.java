/*
 * Reads the app task saved by AppTaskStore for one package from the same preferences file. The
 * stored JSON is parsed back into an AppTask. getInstance builds a new manager on each call,
 * holding the application context.
 */
package com.qd.maindeer.core.sdk.libs.adsbase.data.app;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the app tasks AppTaskStore keeps.
 */
public class AppTaskManager {

    private final Context context;

    private AppTaskManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AppTaskManager getInstance(Context context) {
        return new AppTaskManager(context);
    }

    /** The package's task, or null. */
    public AppTask getTask(String packageName) throws JSONException {
        // A package with no saved task gives null rather than an empty task.
        String stored = context.getSharedPreferences(AppTaskStore.PREFS, Context.MODE_PRIVATE).getString(packageName, null);
        if (stored == null) {
            return null;
        }
        JSONObject json = new JSONObject(stored);
        AppTask task = new AppTask();
        task.packageName = packageName;
        // A stored entry without "time" or "status" makes getLong or getInt throw a JSONException.
        task.time = json.getLong("time");
        task.status = json.getInt("status");
        // Flow is optional and comes back null when absent.
        task.flow = json.optString("flow", null);
        return task;
    }
}
