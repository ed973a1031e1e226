/*
 * Asks the bridge whether a named call is supported and turns its answer into a result code. A
 * missing name gives code 2; the bridge's UnSupport answer gives 4 and Success gives 0.
 */
package com.qd.maindeer.a.y.libs.adsbase.js.actions.info;

import com.qd.maindeer.sdk.core.libs.common.util.JsonReader;
import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.JsBridgeInterface;
import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.JsonParamMethod;
import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.Scheduler;

import org.json.JSONObject;

public final class QueryAction extends JsonParamMethod {

    @Override
    protected JSONObject handle(
            JsBridgeInterface bridge, Scheduler scheduler, JSONObject params) {
        JSONObject result = null;
        try {
            String sname = JsonReader.optString(params, "", null);
            if (sname == null) {
                result = codeJson(2);
            } else {
                // Any other answer maps to code 3; a null answer makes the enum switch throw,
                // which, like a null bridge, is swallowed and leaves the result null.
                switch (bridge.unsupportedCall(sname)) {

                    case UnSupport:
                        result = codeJson(4);
                        break;

                    case Success:
                        result = codeJson(0);
                        break;

                    default:
                        result = codeJson(3);
                        break;

                }
            }
        } catch (Throwable e) {
            // ignore
        }
        return result;
    }
}
