/*
 * Success listener for get requests. The single-argument onResponse does nothing. The
 * three-argument form passes the parsed object, headers and cookie to the callback when one is
 * set.
 */
package com.ql.maindeer.network;

import com.android.volley.toolbox.GsonRequest;

import java.util.Map;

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
    public void onResponse(Object obj, Map headers, String cookie)
    {
        if(callback != null)
        {
            callback.onResponse(obj, headers, cookie);
        }
    }
}
