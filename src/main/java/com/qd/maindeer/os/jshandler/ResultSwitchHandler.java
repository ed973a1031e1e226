/*
 * Asks the bridge to preload an ad and turns the returned JsResultCode into a reply code for
 * JavaScript.
 */
package com.qd.maindeer.os.jshandler;

import com.qd.maindeer.sdk.core.libs.adsbase.js.JsResultCode;
import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.JsBridgeInterface;
import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.JsonParamMethod;
import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.Scheduler;

import org.json.JSONObject;

/**
 * Maps internal results to JavaScript-friendly codes.
 */
public final class ResultSwitchHandler extends JsonParamMethod {
    
    @Override
    protected JSONObject handle(final JsBridgeInterface bridge, final Scheduler scheduler, final JSONObject params) {
        JSONObject result = null;
        
        try {
            final JsResultCode status = bridge.preloadAd(0);
            
            // Success maps to 0, Exception to 3 and every other status to 4. A null status makes
            // the enum switch throw, so the catch leaves the result null and null is returned.
            switch (status) {
                case Success:
                    result = codeJson(0);
                    break;
                case Exception:
                    result = codeJson(3);
                    break;
                default:
                    result = codeJson(4);
                    break;
            }
        } catch (Throwable ignored) {
            // Failed to handle result
        }
        
        return result;
    }
}
