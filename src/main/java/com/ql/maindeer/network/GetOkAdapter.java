package com.ql.maindeer.network;

import com.android.volley.toolbox.GsonRequest;

import java.util.Map;

/**
 * Used by post despite its name; it forwards the value, headers and string when a callback is set.
 */
class GetOkAdapter implements GsonRequest.Listener {
    final JsonRequester requester;
    final ResponseCallback callback;

    GetOkAdapter(JsonRequester requester, ResponseCallback callback)
    {
        this.requester = requester;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object obj)
    {
    }

    @Override
    public void onResponse(Object jsonobject, Map map,  String s)
    {
        if(callback != null)
        {
            callback.onResponse(jsonobject, map, s);
        }
    }
}
