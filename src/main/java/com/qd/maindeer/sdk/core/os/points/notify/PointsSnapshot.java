/*
 * Adds each delivered order list's points and order count to two running totals in the private
 * preferences "qd_points", and reports both totals as JSON.
 */
package com.qd.maindeer.sdk.core.os.points.notify;

import android.content.Context;
import android.content.SharedPreferences;

import com.qd.maindeer.points.os.EarnPointsOrderInfo;
import com.qd.maindeer.points.os.EarnPointsOrderList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The points delivered to the app so far, and their orders, in the preferences "qd_points".
 */
public class PointsSnapshot {

    private final SharedPreferences prefs;

    private PointsSnapshot(Context context) {
        prefs = context.getSharedPreferences("qd_points", Context.MODE_PRIVATE);
    }

    public static PointsSnapshot of(Context context) {
        return new PointsSnapshot(context);
    }

    public synchronized void add(EarnPointsOrderList list) {
        // A missing total starts at 0.
        int points = prefs.getInt("points", 0);
        for (EarnPointsOrderInfo order : list) {
            // Example: a stored total of 10 and orders worth 5 and 3 give 18.
            points += order.getPoints();
        }
        // The order count grows by the list's size, so an empty list leaves both totals as they
        // were; commit writes to disk before returning.
        prefs.edit().putInt("points", points).putInt("orders", prefs.getInt("orders", 0) + list.size()).commit();
    }

    public JSONObject toJson() throws JSONException {
        // Either total reads as 0 until the first add.
        return new JSONObject().put("points", prefs.getInt("points", 0)).put("orders", prefs.getInt("orders", 0));
    }
}
