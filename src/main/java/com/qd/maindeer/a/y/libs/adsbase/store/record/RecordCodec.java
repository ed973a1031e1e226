package com.qd.maindeer.a.y.libs.adsbase.store.record;

import android.content.Context;
import android.util.Base64;

import com.qd.maindeer.a.y.libs.adsbase.js.model.JsAdRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records as the text pages and trackers exchange: a JSON object, Base64-encoded (no wrap).
 */
public class RecordCodec {

    /** The request with the app's package. */
    public static String encode(Context context, JsAdRequest request) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("package", context.getPackageName());
        json.put("sp", request.getSp());
        json.put("pid", request.getPid());
        json.put("ad_id", request.getAdId());
        json.put("dc_id", request.getDcId());
        json.put("type", request.getType());
        return encode(json);
    }

    /** One key and value, with the SDK mode. */
    public static String encode(Context context, String key, String value, int mode) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("package", context.getPackageName());
        json.put(key, value);
        json.put("mode", mode);
        return encode(json);
    }

    private static String encode(JSONObject json) {
        return Base64.encodeToString(json.toString().getBytes(), Base64.NO_WRAP);
    }
}
