/*
 * Bridges a GsonRequest listener to a ResponseCallback: the response form that carries headers and
 * a cookie is passed on unchanged to the callback.
 */
package com.ql.maindeer.network;

import com.android.volley.toolbox.GsonRequest;

import java.util.Map;

class Base64OkAdapter
    implements GsonRequest.Listener
{

    final JsonRequester requester;
    final ResponseCallback callback;

    Base64OkAdapter(JsonRequester requester, ResponseCallback callback)
    {
        this.requester = requester;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object obj)
    {
    }

    @Override
    public void onResponse(Object jsonobject,  Map headers, String cookie)
    {
        // With a null callback the response is dropped without error.
        if(callback != null)
        {
            callback.onResponse(jsonobject, headers, cookie);
        }
    }
}
