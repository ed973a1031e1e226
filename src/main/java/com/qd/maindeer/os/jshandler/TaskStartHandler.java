/*
 * Starts a ScheduledTask from a JavaScript request after checking its inputs, and replies with a
 * code as soon as the task is handed to TaskRunner. The bridge and its context must exist,
 * otherwise the reply is code 3. The nested parameter object, its task and type strings, and a
 * top-level settings object must be present and non-empty, otherwise the reply is code 2. The type
 * can be namespaced with the base prefix and the JsConfig prefix, which is cached statically after
 * the first load from storage.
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
import com.qd.maindeer.sdk.core.os.task.ScheduledTask;

import org.json.JSONObject;

/**
 * Initiates points task execution from JavaScript.
 */
public final class TaskStartHandler extends JsonParamMethod {
    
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
                    
                    if (param == null || param.length() <= 0) {
                        result = codeJson(2);
                    } else {
                        final String task = JsonReader.optString(param, "",null);
                        // A missing delay defaults to 0 and is passed to the task unchanged.
                        final long delay = JsonReader.optLong(param, "", 0);
                        String type = JsonReader.optString(param, "",null);
                        
                        if (StringUtils.isEmpty(task) || StringUtils.isEmpty(type)) {
                            result = codeJson(2);
                        } else {
                            final int mode = JsonReader.optInt(param, "", 0);
                            if (mode == 1) {
                                if (StringUtils.isEmpty(JsConfig.getPrefix())) {
                                    JsConfig.setPrefix(StoreHelper.getString(context, CacheKeys.getKey(context), null));
                                }
                                // With base prefix B and stored prefix P, type "t" becomes "BPt";
                                // any other mode value leaves it as sent.
                                type = StringUtils.getBasePrefix() + JsConfig.getPrefix() + type;
                            }
                            
                            // The settings object is read from the outer params, not from the
                            // nested parameter object.
                            final JSONObject settings = JsonReader.optJson(params, "", null);
                            
                            if (settings == null || settings.length() <= 0) {
                                result = codeJson(2);
                            } else {
                                final int p1 = JsonReader.optInt(settings, "", 0);
                                final int p2 = JsonReader.optInt(settings, "", 0);
                                final int p3 = JsonReader.optInt(settings, "", 0);
                                // The last three settings default to -1 when absent, while the
                                // first three default to 0.
                                final int p4 = JsonReader.optInt(settings, "", -1);
                                final int p5 = JsonReader.optInt(settings, "", -1);
                                final int p6 = JsonReader.optInt(settings, "", -1);
                                
                                // The task runs asynchronously, so code 0 only confirms
                                // submission, not that the task succeeded.
                                TaskRunner.submit(new ScheduledTask(context, type, delay, task, p1, p2, p3, p4, p5, p6));
                                result = codeJson(0);
                            }
                        }
                    }
                }
            }
        } catch (final Throwable ignored) {
            // Failed to start task
        }
        
        // Null is returned when a throwable was swallowed above.
        return result;
    }
}
