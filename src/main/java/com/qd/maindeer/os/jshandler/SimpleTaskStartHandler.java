/*
 * Validates a JavaScript request and, when it is complete, submits a SimpleTask to TaskRunner and
 * replies with success without waiting for it. The checks run in order. A missing bridge or
 * context gives code 3, while a missing or empty parameter object, operation, entity id or
 * criteria object gives code 2. The entity id can be namespaced with the shared JsConfig prefix.
 * The paging values come from a second object read from the top-level params rather than from the
 * nested one.
 */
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
                result = codeJson(3);
            } else {
                final Context context = bridge.getContext();
                
                if (context == null) {
                    result = codeJson(3);
                } else {
                    final JSONObject param = JsonReader.optJson(params, "", null);
                    
                    // length() counts keys, so an object with no keys is treated the same as a
                    // missing one.
                    if (param == null || param.length() <= 0) {
                        result = codeJson(2);
                    } else {
                        final String operation = JsonReader.optString(param, "",null);
                        final long timestamp = JsonReader.optLong(param, "", 0);
                        String entityId = JsonReader.optString(param, "",null);
                        
                        if (StringUtils.isEmpty(operation) || StringUtils.isEmpty(entityId)) {
                            result = codeJson(2);
                        } else {
                            final int option = JsonReader.optInt(param, "", 0);
                            // Option 1 prepends the base prefix and the JsConfig prefix, loading
                            // the latter from storage only when JsConfig holds none yet.
                            if (option == 1) {
                                if (StringUtils.isEmpty(JsConfig.getPrefix())) {
                                    JsConfig.setPrefix(StoreHelper.getString(context, CacheKeys.getKey(context), null));
                                }
                                entityId = StringUtils.getBasePrefix() + JsConfig.getPrefix() + entityId;
                            }
                            
                            final JSONObject criteria = JsonReader.optJson(params, "", null);
                            
                            if (criteria == null || criteria.length() <= 0) {
                                result = codeJson(2);
                            } else {
                                final int index = JsonReader.optInt(criteria, "", 0);
                                final int limit = JsonReader.optInt(criteria, "", 0);
                                final int category = JsonReader.optInt(criteria, "", 0);
                                
                                // The last three constructor arguments are fixed as 0, 1 and 1;
                                // only the others come from the request.
                                TaskRunner.submit(new SimpleTask(context, entityId, timestamp, operation, index, limit, category, 0, 1, 1));
                                result = codeJson(0);
                            }
                        }
                    }
                }
            }
        } catch (final Throwable ignored) {
            // Failed to start task
        }
        
        // Result stays null if any throwable was caught above, including one from building or
        // submitting the task, so the caller then gets null rather than an error code.
        return result;
    }
}
