package com.ql.maindeer.network;

import android.content.Context;

import com.android.volley.toolbox.GsonRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求json类
 */
public class JsonRequester<T> extends BaseVolleyHelper<T> {

    /**
     * Creating a requester also replaces the shared queue held by BaseVolleyHelper.
     */
    public JsonRequester(Context context) {
        super(context);
    }

    /**
     * 异步GET请求
     *
     * @param uri         the uri
     * @param callback    the callback
     * @param classOfT    the class of t
     * @param cookie      the cookie to send
     */
    public void get(String uri, ResponseCallback<T> callback,
                    Class<T> classOfT, String cookie) {
        // No extra headers are set; success and failure both reach the same callback through the
        // Get adapters.
        execute(new GsonRequest(uri,
                new GetOkAdapter(this, callback),
                new GetErrorAdapter(this, callback),
                classOfT, true, cookie));
    }

    /**
     * POST异步请求。
     *
     * @param uri         the uri
     * @param callback    the callback
     * @param headers     the headers
     * @param classOfT    the class of t
     * @param cookie      the cookie to send
     */
    public void post(String uri, ResponseCallback<T> callback, Map<String, String> headers,
                     Class<T> classOfT, String cookie) {
        // The method argument 1 is passed and the caller's headers are applied before queuing;
        // results go to the same callback through the Post adapters.
        executeWithHeaders(new GsonRequest(1, uri,
                        new PostOkAdapter(this, callback),
                        new PostErrorAdapter(this, callback),
                        classOfT, true, cookie),
                headers);
    }


    /**
     * Base64请求。
     *
     * @param uri
     * @param callback
     * @param headers
     * @param classOfT
     * @param cookie
     */
    public void postBase64(String uri, ResponseCallback<T> callback, HashMap<String, String> headers,
                           final Class<T> classOfT, String cookie) {
        //构建Json的请求
        execute(new Base64PostRequest(this, 1, uri,
                        new Base64OkAdapter(this, callback),
                        new Base64ErrorAdapter(this, callback),
                        classOfT, true, cookie, headers)
        );
    }
}
