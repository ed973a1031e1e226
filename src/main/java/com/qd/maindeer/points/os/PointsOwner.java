package com.qd.maindeer.points.os;

import android.content.Context;
import android.content.Intent;

import com.qd.maindeer.os.points.notify.PointsNotifier;
import com.qd.maindeer.points.os.config.ConfigStringPairs;
import com.qd.maindeer.sdk.core.libs.adsbase.net.http.api.AppInfo;
import com.qd.maindeer.sdk.core.libs.adsbase.net.http.api.RequestHelper;
import com.qd.maindeer.sdk.core.libs.common.net.request.RequestBuilder;
import com.qd.maindeer.sdk.core.os.points.notify.PointsSnapshot;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Looks for new earned-points orders at the SDK's server and delivers them: to the dispatcher
 * (pages and listeners) and as messages (PointsNotifier). The service it starts carries its mark.
 */
public class PointsOwner {

    private static final String EXTRA_OWNER = "com.qd.maindeer.points_owner";

    /** Marks the intent as the points check's. */
    public void applyTo(Intent intent) {
        intent.putExtra(EXTRA_OWNER, true);
    }

    public static boolean owns(Intent intent) {
        return intent != null && intent.getBooleanExtra(EXTRA_OWNER, false);
    }

    /**
     * Asks the server for the app's new orders, a JSON array of {"order_id", "points", "message"},
     * and delivers them.
     */
    public void check(Context context) {
        try {
            JSONObject params = new JSONObject().put("package", context.getPackageName());
            String answer = RequestHelper.send(context, ConfigStringPairs.getPairI(), params, 1, AppInfo.getAppId(),
                    AppInfo.getAppSecret(), 1, "5.3.3", new RequestBuilder());
            if (answer == null) {
                return;
            }
            JSONArray orders = new JSONArray(answer);
            EarnPointsOrderList list = new EarnPointsOrderList();
            for (int i = 0; i < orders.length(); i++) {
                JSONObject order = orders.getJSONObject(i);
                list.add(new EarnPointsOrderInfo(order.getString("order_id"), order.getInt("points"), order.optString("message", null)));
            }
            deliver(context, list);
        } catch (Exception e) {
            // no orders this time
        }
    }

    void deliver(Context context, EarnPointsOrderList list) {
        if (list.isEmpty()) {
            return;
        }
        PointsSnapshot.of(context).add(list);
        new DispatcherTask(this, context, list).run();
        for (EarnPointsOrderInfo order : list) {
            PointsNotifier.notify(context, order);
        }
    }
}
