/*
 * Appends one ad record as a JSON object to the array kept under "records". Each call reads the
 * whole array, adds the entry and writes it back. The method is synchronized so that concurrent
 * saves in this process do not overwrite each other's entries.
 */
package com.qd.maindeer.core.sdk.libs.adsbase.delivery.record;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ad records, in the preferences "qd_ad_records" as a JSON array.
 */
public class AdRecordStore {

    public static synchronized void save(Context context, AdRecord record) throws JSONException {
        SharedPreferences prefs = context.getSharedPreferences("qd_ad_records", Context.MODE_PRIVATE);
        // With nothing stored yet, this starts from "[]".
        JSONArray records = new JSONArray(prefs.getString("records", "[]"));
        // A null placement or source makes put leave that key out of the entry.
        records.put(new JSONObject().put("sequence", record.sequence).put("placement", record.placementId)
                .put("created", record.createdAt).put("price", record.price).put("source", record.source)
                .put("status", record.status));
        prefs.edit().putString("records", records.toString()).commit();
    }
}
