/*
 * Keeps pending tracking reports as a JSON array under "records". record builds an entry from the
 * request's URL with a six-hour expiry. remove drops every entry whose URL matches one rebuilt
 * from a request and type. Both save and remove read, change and write the whole array, and they
 * share the class lock.
 */
package com.qd.maindeer.core.sdk.libs.adsbase.delivery.report.tracker;

import android.content.Context;
import android.content.SharedPreferences;

import com.qd.maindeer.a.y.libs.adsbase.js.model.JsAdRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tracking reports waiting to be sent, in the preferences "qd_trackers" as a JSON array.
 */
public class TrackerManager {

    /**
     * Six hours in milliseconds: 6 × 60 × 60 × 1000 = 21,600,000.
     */
    private static final long TTL = 6 * 60 * 60 * 1000;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("qd_trackers", Context.MODE_PRIVATE);
    }

    /** Records a report of the given type for the request, kept for six hours. */
    public static void record(Context context, JsAdRequest request, int type) throws JSONException {
        long now = System.currentTimeMillis();
        // For example, recording at time T gives an entry that expires at T + 21,600,000.
        save(context, new TrackerRecord(now, TrackerFormatter.buildUrl(context, request, type), type, now + TTL));
    }

    public static synchronized void save(Context context, TrackerRecord record) throws JSONException {
        JSONArray records = new JSONArray(prefs(context).getString("records", "[]"));
        records.put(new JSONObject().put("time", record.time).put("url", record.url).put("type", record.type)
                .put("expires", record.expiresAt).put("sequence", record.sequence));
        prefs(context).edit().putString("records", records.toString()).commit();
    }

    /** Drops the reports of the given type for the request. */
    public static synchronized void remove(Context context, JsAdRequest request, int type) throws JSONException {
        // The URL covers the type, package and all four ids, so only reports for exactly this
        // request and type match.
        String url = TrackerFormatter.buildUrl(context, request, type);
        JSONArray records = new JSONArray(prefs(context).getString("records", "[]"));
        JSONArray kept = new JSONArray();
        for (int i = 0; i < records.length(); i++) {
            // All matching copies are dropped, not just the first; an entry without a "url" makes
            // getString throw.
            if (!url.equals(records.getJSONObject(i).getString("url"))) {
                kept.put(records.getJSONObject(i));
            }
        }
        prefs(context).edit().putString("records", kept.toString()).commit();
    }
}
