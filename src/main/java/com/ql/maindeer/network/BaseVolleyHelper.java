package com.ql.maindeer.network;

import android.content.Context;

import com.android.volley.Request;

import java.util.Map;

/**
 * Volley面向高级接口的封装
 */
public class BaseVolleyHelper<T> {

    /**
     * 请求Request队列
     */
    protected static com.android.volley.m requestQueue = null;

    private Context context;

    private static final String TAG = BaseVolleyHelper.class.getSimpleName();


    protected BaseVolleyHelper(Context context) {
        this.context = context;
        // Every construction reassigns the shared static queue, so all helpers use whatever
        // RequestQueueHolder returns for the most recent context.
        requestQueue = RequestQueueHolder.getRequestQueue(this.context);
    }

    /**
     * 执行异步的请求
     *
     * @param request
     */
    protected void execute(Request request) {
        // Passes a null header map when the caller supplies none.
        executeWithHeaders(request, null);
    }


    /**
     * 执行异步的请求
     *
     * @param request
     * @param headers
     */
    @SuppressWarnings("unchecked")
    protected void executeWithHeaders(Request request, Map<String, String> headers) {
        request.a(headers);
        requestQueue.a(request);
    }
}
