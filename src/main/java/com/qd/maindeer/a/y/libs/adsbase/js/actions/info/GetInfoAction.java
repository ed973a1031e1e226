/*
 * Builds a status object for page script by reading level, mode and status from the bridge. It
 * puts a fixed integer constant and those values, with level and mode grouped in an inner object,
 * into a data object inside a code-0 result.
 */
package com.qd.maindeer.a.y.libs.adsbase.js.actions.info;

import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.JsBridgeInterface;
import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.JsonResultMethod;
import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.Scheduler;

import org.json.JSONObject;

public final class GetInfoAction extends JsonResultMethod {

    @Override
    protected JSONObject handle(JsBridgeInterface bridge, Scheduler scheduler) {
        // Any failure, including a null bridge, makes the result null, so the caller gets no code
        // at all rather than an error code.
        JSONObject result = null;
        try {
            result = codeJson(0);
            JSONObject data = new JSONObject();
            data.put("", 2015050601);
            // Level and mode go into their own inner object, which is then added to data next to
            // the status.
            JSONObject warpInfo = new JSONObject();
            warpInfo.put("", bridge.getLevel());
            warpInfo.put("", bridge.getMode());
            data.put("", warpInfo);
            data.put("", bridge.getStatus());
            result.put("", data);
        } catch (Throwable e) {
            result = null;
        }
        return result;
    }
}
