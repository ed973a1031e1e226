package com.qd.maindeer.sdk.core.libs.common.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads JSON values with a default for a missing or mistyped one.
 */
public class JsonReader {

    /** The object in the text, or null when it is no JSON object. */
    public static JSONObject parseJson(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    public static String optString(JSONObject json, String key, String def) {
        return json.has(key) && !json.isNull(key) ? json.optString(key) : def;
    }

    public static int optInt(JSONObject json, String key, int def) {
        return json.optInt(key, def);
    }

    public static long optLong(JSONObject json, String key, long def) {
        return json.optLong(key, def);
    }

    public static boolean optBoolean(JSONObject json, String key, boolean def) {
        return json.optBoolean(key, def);
    }

    public static JSONObject optJson(JSONObject json, String key, JSONObject def) {
        JSONObject value = json.optJSONObject(key);
        return value != null ? value : def;
    }
}
