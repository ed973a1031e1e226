/*
 * Thin wrappers over android.util.Log. log and i both write at info level, and error and e both
 * write at error level, so each pair behaves the same.
 */
package com.ql.maindeer.network;

import android.util.Log;

/**
 * Logging helpers over android.util.Log.
 */
public class AppLogger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
