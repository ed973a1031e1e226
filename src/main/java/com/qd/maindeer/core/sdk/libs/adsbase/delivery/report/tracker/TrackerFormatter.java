package com.qd.maindeer.core.sdk.libs.adsbase.delivery.report.tracker;

import android.content.Context;
import android.net.Uri;

import com.qd.maindeer.a.y.libs.adsbase.js.model.JsAdRequest;

/**
 * The tracking URL of an ad request and report type: the report's query, to be sent to the ad's
 * tracker.
 */
public class TrackerFormatter {

    public static String buildUrl(Context context, JsAdRequest request, int type) {
        return new Uri.Builder().appendQueryParameter("type", String.valueOf(type))
                .appendQueryParameter("pkg", context.getPackageName())
                .appendQueryParameter("sp", request.getSp()).appendQueryParameter("pid", request.getPid())
                .appendQueryParameter("ad", request.getAdId()).appendQueryParameter("dc", request.getDcId())
                .build().toString();
    }
}
