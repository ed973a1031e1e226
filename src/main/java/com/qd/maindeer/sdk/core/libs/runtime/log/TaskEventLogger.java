package com.qd.maindeer.sdk.core.libs.runtime.log;

import android.util.Log;

/**
 * Logs the events of points tasks, with their channel.
 */
public class TaskEventLogger {

    private static final String TAG = "QdTaskEvent";

    public static void logResult(String event, String channel) {
        Log.i(TAG, "result " + event + " " + channel);
    }

    public static void logAction(String event, String channel) {
        Log.i(TAG, "action " + event + " " + channel);
    }
}
