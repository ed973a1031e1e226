/*
 * Shared base for requesters. The constructor takes the queue from RequestQueueHolder. Every
 * request is handed to that queue after its params are set.
 */
package com.ql.maindeer.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.GsonRequest;

import java.util.Map;

/**
 * Volley面向高级接口的封装
 */
public class BaseVolleyHelper<T> {

    /**
     * 请求Request队列
     */
    protected static RequestQueue requestQueue = null;

    private Context context;

    private static final String TAG = BaseVolleyHelper.class.getSimpleName();


    protected BaseVolleyHelper(Context context) {
        this.context = context;
        requestQueue = RequestQueueHolder.getRequestQueue(this.context);
    }

    /**
     * 执行异步的请求
     *
     * @param request
     */
    protected void execute(GsonRequest request) {
        executeWithHeaders(request, null);
    }


    /**
     * 执行异步的请求
     *
     * @param request
     * @param headers
     */
    @SuppressWarnings("unchecked")
    protected void executeWithHeaders(GsonRequest request, Map<String, String> headers) {
        // The map given as headers is passed to setParams. From execute it is null.
        request.setParams(headers);
        requestQueue.add(request);
    }
}
