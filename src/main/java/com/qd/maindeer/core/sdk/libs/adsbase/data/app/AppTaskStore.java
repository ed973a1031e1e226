/*
 * Saves an AppTask as JSON under its package name, in the preferences that AppTaskManager reads.
 */
package com.qd.maindeer.core.sdk.libs.adsbase.data.app;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps app tasks, by package, in the preferences "qd_app_tasks" as JSON.
 */
public class AppTaskStore {

    static final String PREFS = "qd_app_tasks";

    public static void save(Context context, AppTask task) throws JSONException {
        // A null flow makes put drop the key, so AppTaskManager later reads it back as null.
        JSONObject json = new JSONObject().put("time", task.time).put("status", task.status).put("flow", task.flow);
        // commit writes synchronously, and a second save for the same package replaces the first.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(task.packageName, json.toString()).commit();
    }
}
