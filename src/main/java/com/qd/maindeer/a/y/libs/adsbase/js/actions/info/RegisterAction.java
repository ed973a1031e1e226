/*
 * Passes an event registration from page script to the bridge and turns its answer into a result
 * code. It requires three string parameters; a time value is optional. The bridge's UnSupport
 * answer becomes code 4, Success becomes 0, and any other answer becomes 3.
 */
package com.qd.maindeer.a.y.libs.adsbase.js.actions.info;

import com.qd.maindeer.sdk.core.libs.common.util.JsonReader;
import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.JsBridgeInterface;
import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.JsonParamMethod;
import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.Scheduler;

import org.json.JSONObject;

public final class RegisterAction extends JsonParamMethod {

    @Override
    protected JSONObject handle(
            JsBridgeInterface bridge, Scheduler scheduler, JSONObject params) {
        JSONObject result = null;
        try {
            String name = JsonReader.optString(
                    params, "", null);
            String url = JsonReader.optString(
                    params, "", null);
            String arg = JsonReader.optString(
                    params, "", null);
            // An empty string counts as present here; only a null value from a missing field sends
            // the request to code 2.
            if ((name != null) && (url != null) && (arg != null)) {
                // A missing time defaults to 0 and is still passed on, so the bridge has to treat
                // 0 as having no time.
                long time = JsonReader.optLong(
                        params, "", 0L);
                switch (bridge.unsupportedEvent(name, url, arg, time)) {

                    case UnSupport:
                        result = codeJson(4);
                        break;

                    case Success:
                        result = codeJson(0);
                        break;

                    default:
                        // An exception, including a null bridge or a null switch value, skips all
                        // of these branches and returns null instead of a code.
                        result = codeJson(3);
                        break;
                }
            } else {
                result = codeJson(2);
            }
        } catch (Throwable e) {
            // ignore
        }
        return result;
    }
}
