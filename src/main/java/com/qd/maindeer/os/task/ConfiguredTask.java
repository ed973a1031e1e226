/*
 * Supplies the validation, channel and request steps of BaseTask for fetching one page of tasks
 * with optional sort values. isValid gates the request. request returns the raw response text, or
 * null on any exception, and BaseTask then handles null like an empty response.
 */
package com.qd.maindeer.os.task;

import android.content.Context;

import com.qd.maindeer.sdk.core.libs.adsbase.net.http.api.AppInfo;
import com.qd.maindeer.sdk.core.libs.adsbase.net.http.api.RequestHelper;
import com.qd.maindeer.sdk.core.libs.common.net.request.RequestBuilder;
import com.qd.maindeer.points.os.config.ConfigStringPairs;
import com.qd.maindeer.points.os.config.ConfigStrings;

import org.json.JSONObject;

/**
 * Requests a page of tasks with the configured filters.
 */
public abstract class ConfiguredTask extends BaseTask {
    /**
     * The defaults of 1 and 10 are always overwritten by the constructor.
     */
    int pageIndex = 1, pageSize = 10, type, status, sortOrder, sortFlag;

    public ConfiguredTask(final Context context, final int page, final int size, final int category,
                          final int state, final int order, final int priority) {
        super(context);
        try {
            this.context = context.getApplicationContext();
        } catch (final Exception e) {
            this.context = context;
        }

        this.pageIndex = page;
        this.pageSize = size;
        this.type = category;
        this.status = state;
        this.sortOrder = order;
        this.sortFlag = priority;
    }

    @Override
    protected String getChannel() {
        // Only type 5 gets a named channel; other types log under an empty channel.
        return type == 5 ? "share" : "";
    }

    @Override
    protected boolean isValid() {
        // Page index and size must be at least 1, type must be 1 to 5, and both sort values must
        // be -1, 1 or 2. For example, type 0 fails, so BaseTask logs an invalid-params event and
        // sends nothing.
        return pageIndex >= 1 && pageSize >= 1 && (type <= 5 && type >= 1) && (sortOrder == -1 || sortOrder == 1 || sortOrder == 2)
                && (sortFlag == -1 || sortFlag == 1 || sortFlag == 2);
    }

    @Override
    protected String request() {
        String result = null;

        try {
            final String endpoint = ConfigStringPairs.getTaskListUrl();
            final JSONObject params = new JSONObject();
            params.put("", pageIndex);
            params.put("", pageSize);

            params.put("".trim() + "type", type);

            // -1 means unset: the value passes isValid but is left out of the request.
            if (sortOrder != -1) {
                params.put("".trim() + "type", sortOrder);
            }

            if (sortFlag != -1) {
                params.put("", sortFlag);
            }

            final String appId = AppInfo.getAppId();
            final String secret = AppInfo.getAppSecret();
            final RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.setHost("");
            // Page 1 uses the first-page path, and any later page uses the next-page path.
            requestBuilder.setPath(pageIndex > 1 ? ConfigStrings.getNextPagePath() : ConfigStrings.getFirstPagePath());
            requestBuilder.setTimeout(533);
            result = RequestHelper.send(this.context, endpoint, params, 3, appId, secret, 1, "5.3.3", requestBuilder);
        } catch (final Exception ignored) {
        }

        return result;
    }
}
