/*
 * Keeps, per ad sequence number, the encoded request and the tracking URL as two separate
 * preference keys. For sequence 7, these are "request_7" and "url_7".
 */
package com.qd.maindeer.core.sdk.libs.adsbase.delivery.record;

import android.content.Context;

import com.qd.maindeer.a.y.libs.adsbase.js.model.JsAdRequest;
import com.qd.maindeer.a.y.libs.adsbase.store.record.RecordCodec;

/**
 * The request and the price-tracking URL of each ad sequence, in the preferences
 * "qd_ad_trackers".
 */
public class AdTrackerStore {

    public static void save(Context context, int sequence, JsAdRequest request) throws org.json.JSONException {
        // Saving again for the same sequence replaces the earlier request.
        context.getSharedPreferences("qd_ad_trackers", Context.MODE_PRIVATE).edit()
                .putString("request_" + sequence, RecordCodec.encode(context, request)).commit();
    }

    /**
     * A tracking URL is stored as given, with no encoding.
     */
    public static void save(Context context, int sequence, String trackUrl) {
        context.getSharedPreferences("qd_ad_trackers", Context.MODE_PRIVATE).edit()
                .putString("url_" + sequence, trackUrl).commit();
    }
}
