/*
 * Volley error listener for get requests. It passes the VolleyError to the caller's
 * ResponseCallback when one is set.
 */
package com.ql.maindeer.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class GetErrorAdapter
    implements Response.ErrorListener
{

    final JsonRequester requester;
    final ResponseCallback callback;

    GetErrorAdapter(JsonRequester requester, ResponseCallback callback)
    {
        this.requester = requester;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        if(callback != null)
        {
            callback.onError(error);
        }
    }
}
