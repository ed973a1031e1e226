/*
 * Wraps the private qianlu_sp SharedPreferences file behind a process-wide instance.
 */
package com.ql.maindeer.network;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsManager {

    private SharedPreferences prefs;

    private static PrefsManager instance;

    private PrefsManager(Context context) {
        prefs = context.getSharedPreferences("qianlu_sp", Context.MODE_PRIVATE);
    }


    /**
     * The instance is built from the context passed on the first call. Contexts passed later are
     * ignored.
     */
    public static PrefsManager getInstance(Context context) {

        synchronized (PrefsManager.class) {
            if (instance == null) {
                instance = new PrefsManager(context);
            }
        }
        return instance;
    }

    public void putBoolean(String key, boolean value) {
        // Uses commit, which writes synchronously. Its boolean result is not returned.
        prefs.edit().putBoolean(key, value).commit();
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public boolean getBooleanOrDefault(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    public String getString(String key) {
        // Returns an empty string, not null, when the key is absent. getBoolean similarly defaults
        // to false.
        return prefs.getString(key, "");
    }

}
