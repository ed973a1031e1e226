/*
 * Handles a JavaScript bridge call that registers a callback for a points event with the shared
 * JsPointsBridge, then replies with a success code carrying a snapshot of the points state. When
 * the mode flag is 1, the event name is first namespaced with the base prefix and the JsConfig
 * prefix, and that prefix is loaded from storage on first use. The cached prefix is static state
 * shared with the other handlers here.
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
import com.qd.maindeer.sdk.core.os.points.notify.PointsSnapshot;

import org.json.JSONObject;

/**
 * Stores points-related JavaScript callbacks.
 */
public final class CacheStoreHandler extends JsonParamMethod {
    
    @Override
    protected JSONObject handle(final JsBridgeInterface bridge, final Scheduler scheduler, final JSONObject params) {
        JSONObject result = null;
        
        // Registration failures are swallowed, so the caller still receives the snapshot reply
        // built below.
        try {
            final String callback = JsonReader.optString(params, "",null);
            String eventType = JsonReader.optString(params, "",null);
            final int mode = JsonReader.optInt(params, "",0);
            
            if (mode == 1) {
                // The prefix is read from storage only while JsConfig holds none, so later calls
                // reuse the cached value.
                if (StringUtils.isEmpty(JsConfig.getPrefix())) {
                    JsConfig.setPrefix(StoreHelper.getString(bridge.getContext(), CacheKeys.getKey(bridge.getContext()), null));
                }
                eventType = StringUtils.getBasePrefix() + JsConfig.getPrefix() + eventType;
            }
            JsPointsBridge.getInstance().addCallback(eventType, callback);
        } catch (Throwable ignored) {
            // Failed to store callback
        }
        
        try {
            result = codeJson(0);
            final JSONObject content = new JSONObject();
            content.put("", PointsSnapshot.of(bridge.getContext()).toJson());
            result.put("", content);
        } catch (Throwable ignored) {
            // Failed to build result
            result = null;
        }
        
        return result;
    }
}
