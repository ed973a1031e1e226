package com.ql.maindeer.network;

import com.android.volley.VolleyError;

class JsonErrorAdapter
    implements com.android.volley.p
{

    final JsonRequester requester;
    final ResponseCallback callback;

    JsonErrorAdapter(JsonRequester requester, ResponseCallback callback)
    {
        this.requester = requester;
        this.callback = callback;
    }

    @Override
    public void a(VolleyError error)
    {
        // Errors are forwarded unchanged; with a null callback they are dropped.
        if(callback != null)
        {
            callback.onError(error);
        }
    }
}
