/*
 * Cancels one of the app's notifications by id at the request of page script, using the system
 * NotificationManager from the bridge's Context. It returns code 0 on success and null when there
 * is no bridge or context, or when any step throws.
 */
package com.qd.maindeer.a.y.libs.adsbase.js.actions.ui;

import android.app.NotificationManager;
import android.content.Context;

import com.qd.maindeer.sdk.core.libs.common.util.JsonReader;
import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.JsBridgeInterface;
import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.JsonParamMethod;
import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.Scheduler;

import org.json.JSONObject;

public final class CancelNotificationAction extends JsonParamMethod {

    @Override
    protected JSONObject handle(
            JsBridgeInterface bridge, Scheduler scheduler, JSONObject params) {
        JSONObject result = null;
        // Unlike the other actions, a missing bridge or context yields null rather than code 3.
        if (null != bridge) {
            try {
                Context context = bridge.getContext();
                if (null != context) {
                    // A missing id defaults to 0, so a request without an id still cancels the
                    // notification posted with id 0.
                    int id = JsonReader.optInt(params, "", 0);
                    NotificationManager manager = (NotificationManager)
                            context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // A null manager would throw here; that is swallowed and the result stays
                    // null.
                    manager.cancel(id);
                    result = codeJson(0);
                }
            } catch (Throwable e) {
                // ignored
            }
        }
        return result;
    }
}
