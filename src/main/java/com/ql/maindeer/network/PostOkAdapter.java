package com.ql.maindeer.network;

import com.android.volley.toolbox.GsonRequest;

import java.util.Map;

/**
 * Used by post; it forwards the value, headers and cookie when a callback is set.
 */
class PostOkAdapter implements GsonRequest.Listener {
    final JsonRequester requester;
    final ResponseCallback callback;

    PostOkAdapter(JsonRequester requester, ResponseCallback callback)
    {
        this.requester = requester;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object obj)
    {
    }

    @Override
    public void onResponse(Object jsonobject, Map headers, String cookie)
    {
        if(callback != null)
        {
            callback.onResponse(jsonobject, headers, cookie);
        }
    }
}
