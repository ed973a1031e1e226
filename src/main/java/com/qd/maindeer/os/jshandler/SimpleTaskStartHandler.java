package com.qd.maindeer.os.jshandler;

import android.content.Context;

import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.JsBridgeInterface;
import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.JsonParamMethod;
import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.Scheduler;
import com.qd.maindeer.sdk.core.libs.common.util.JsonReader;
import com.qd.maindeer.sdk.core.libs.common.util.StringUtils;
import com.qd.maindeer.sdk.core.libs.adsbase.js.config.JsConfig;
import com.qd.maindeer.a.y.os.cache.StoreHelper;
import com.qd.maindeer.sdk.core.os.storage.CacheKeys;
import com.qd.maindeer.sdk.core.libs.runtime.TaskRunner;
import com.qd.maindeer.sdk.core.os.util.SimpleTask;

import org.json.JSONObject;

/**
 * Lightweight points task starter for simple operations.
 */
public final class SimpleTaskStartHandler extends JsonParamMethod {
    
    @Override
    protected JSONObject handle(final JsBridgeInterface bridge, final Scheduler scheduler, final JSONObject params) {
        JSONObject result = null;
        
        try {
            if (bridge == null) {
                result = buildResult(3);
            } else {
                final Context context = bridge.getContext();
                
                if (context == null) {
                    result = buildResult(3);
                } else {
                    final JSONObject param = JsonReader.getJsonObject(params, "", null);
                    
                    if (param == null || param.length() <= 0) {
                        result = buildResult(2);
                    } else {
                        final String operation = JsonReader.getString(param, "",null);
                        final long timestamp = JsonReader.getLong(param, "", 0);
                        String entityId = JsonReader.getString(param, "",null);
                        
                        if (StringUtils.isEmpty(operation) || StringUtils.isEmpty(entityId)) {
                            result = buildResult(2);
                        } else {
                            final int option = JsonReader.getInt(param, "", 0);
                            if (option == 1) {
                                if (StringUtils.isEmpty(JsConfig.getPrefix())) {
                                    JsConfig.setPrefix(StoreHelper.getString(context, CacheKeys.getKey(context), null));
                                }
                                entityId = StringUtils.getBasePrefix() + JsConfig.getPrefix() + entityId;
                            }
                            
                            final JSONObject criteria = JsonReader.getJsonObject(params, "", null);
                            
                            if (criteria == null || criteria.length() <= 0) {
                                result = buildResult(2);
                            } else {
                                final int index = JsonReader.getInt(criteria, "", 0);
                                final int limit = JsonReader.getInt(criteria, "", 0);
                                final int category = JsonReader.getInt(criteria, "", 0);
                                
                                TaskRunner.submit(new SimpleTask(context, entityId, timestamp, operation, index, limit, category, 0, 1, 1));
                                result = buildResult(0);
                            }
                        }
                    }
                }
            }
        } catch (final Throwable ignored) {
            // Failed to start task
        }
        
        return result;
    }
}
