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
                        final String task = JsonReader.getString(param, "",null);
                        final long delay = JsonReader.getLong(param, "", 0);
                        String type = JsonReader.getString(param, "",null);
                        
                        if (StringUtils.isEmpty(task) || StringUtils.isEmpty(type)) {
                            result = buildResult(2);
                        } else {
                            final int mode = JsonReader.getInt(param, "", 0);
                            if (mode == 1) {
                                if (StringUtils.isEmpty(JsConfig.getPrefix())) {
                                    JsConfig.setPrefix(StoreHelper.getString(context, CacheKeys.getKey(context), null));
                                }
                                type = StringUtils.getBasePrefix() + JsConfig.getPrefix() + type;
                            }
                            
                            final JSONObject settings = JsonReader.getJsonObject(params, "", null);
                            
                            if (settings == null || settings.length() <= 0) {
                                result = buildResult(2);
                            } else {
                                final int p1 = JsonReader.getInt(settings, "", 0);
                                final int p2 = JsonReader.getInt(settings, "", 0);
                                final int p3 = JsonReader.getInt(settings, "", 0);
                                final int p4 = JsonReader.getInt(settings, "", -1);
                                final int p5 = JsonReader.getInt(settings, "", -1);
                                final int p6 = JsonReader.getInt(settings, "", -1);
                                
                                TaskRunner.submit(new ScheduledTask(context, type, delay, task, p1, p2, p3, p4, p5, p6));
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
