/*
 * Shows a toast message requested by page script. handle checks for a bridge, a context and a
 * text, then posts a ToastRunnable through the Scheduler; the runnable builds and shows the Toast
 * when the scheduler runs it.
 */
package com.qd.maindeer.a.y.libs.adsbase.js.actions.ui;

import android.content.Context;

import com.qd.maindeer.sdk.core.libs.common.util.JsonReader;
import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.JsBridgeInterface;
import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.JsonParamMethod;
import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.Scheduler;

import org.json.JSONObject;

public final class ToastAction extends JsonParamMethod {

    @Override
    protected JSONObject handle(
            JsBridgeInterface bridge, Scheduler scheduler, JSONObject params) {
        JSONObject result = null;
        try {
            if (null != bridge) {
                Context context = bridge.getContext();
                if (null != context) {
                    String text = JsonReader.optString(
                            params, "", null);
                    // Only a null text is rejected with code 2; an empty string passes and gives
                    // an empty toast.
                    if (text == null) {
                        result = codeJson(2);
                    } else {
                        // The value is passed straight on as the Toast duration; the default of 1
                        // equals Toast.LENGTH_LONG, and 0 would be LENGTH_SHORT.
                        int lasting = JsonReader.optInt(
                                params, "", 1);
                        // Code 0 is set only when post returns true; if it returns false, or if
                        // the bridge or context is missing, the result stays null.
                        if (scheduler.post(
                                new ToastRunnable(this, context, text, lasting))) {
                            result = codeJson(0);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // ignored
        }
        return result;
    }
}
