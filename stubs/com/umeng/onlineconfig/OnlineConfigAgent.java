/*
 * Stand-in for Umeng's online configuration (com.umeng.onlineconfig). Its "server side" is the
 * system properties named "umeng.online.<parameter>" (upgrade_mode, union_task_list), which a run
 * or a test sets; updateOnlineConfig fetches them, getConfigParams reads what was fetched.
 */
package com.umeng.onlineconfig;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class OnlineConfigAgent {

    private static final String PREFIX = "umeng.online.";
    private static final OnlineConfigAgent instance = new OnlineConfigAgent();

    private final Map<String, String> params = new HashMap<String, String>();

    public static OnlineConfigAgent getInstance() {
        return instance;
    }

    public synchronized void updateOnlineConfig(Context context) {
        params.clear();
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith(PREFIX)) {
                params.put(name.substring(PREFIX.length()), System.getProperty(name));
            }
        }
    }

    /** The fetched value, or "" when there is none. */
    public synchronized String getConfigParams(Context context, String key) {
        String value = params.get(key);
        return value == null ? "" : value;
    }
}
