/*
 * Registers one callback for a comma-separated list of points event types with the shared
 * JsPointsBridge and replies with a bare success code. With mode 1, each listed type gets the base
 * prefix plus the JsConfig prefix, which is loaded from storage into JsConfig when it is empty.
 * Unlike the single-event handler, a failure while registering returns code 3 instead of carrying
 * on.
 */
package com.qd.maindeer.os.jshandler;

import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.JsBridgeInterface;
import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.JsonParamMethod;
import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.Scheduler;
import com.qd.maindeer.sdk.core.libs.common.util.JsonReader;
import com.qd.maindeer.sdk.core.libs.common.util.StringUtils;
import com.qd.maindeer.sdk.core.libs.adsbase.js.config.JsConfig;
import com.qd.maindeer.a.y.os.cache.StoreHelper;
import com.qd.maindeer.sdk.core.os.storage.CacheKeys;
import com.qd.maindeer.points.os.JsPointsBridge;

import org.json.JSONObject;

/**
 * Stores points task callbacks for web integration.
 */
public final class PrefixedListSaveHandler extends JsonParamMethod {
    
    @Override
    protected JSONObject handle(final JsBridgeInterface bridge, final Scheduler scheduler, final JSONObject params) {
        JSONObject result = null;
        
        try {
            final String callback = JsonReader.optString(params, "",null);
            String types = JsonReader.optString(params, "",null);
            final int mode = JsonReader.optInt(params, "",0);
            
            if (mode == 1) {
                if (StringUtils.isEmpty(JsConfig.getPrefix())) {
                    JsConfig.setPrefix(StoreHelper.getString(bridge.getContext(), CacheKeys.getKey(bridge.getContext()), null));
                }
                final StringBuilder builder = new StringBuilder();
                // A null types value makes split throw, which lands in the catch and yields code
                // 3.
                final String[] typeArray = types.split(",");
                for (int i = 0; i < typeArray.length; i++) {
                    final String type = typeArray[i];
                    // Every element is prefixed and commas go only between elements, so with base
                    // prefix B and prefix P the list "a,b" becomes "BPa,BPb".
                    builder.append(StringUtils.getBasePrefix() + JsConfig.getPrefix());
                    builder.append(type);
                    if (i != typeArray.length - 1) {
                        builder.append(",");
                    }
                }
                types = builder.toString();
            }
            
            JsPointsBridge.getInstance().addCallback(types, callback);
        } catch (final Throwable ignored) {
            // Failed to store callback
            return codeJson(3);
        }
        
        try {
            result = codeJson(0);
        } catch (final Throwable ignored) {
            // Failed to build result
        }
        
        return result;
    }
}
