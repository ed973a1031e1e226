/*
 * Volley error listener for postBase64 requests. It passes each VolleyError to the caller's
 * ResponseCallback and does nothing when that callback is null.
 */
package com.ql.maindeer.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class Base64ErrorAdapter
    implements Response.ErrorListener
{

    final JsonRequester requester;
    final ResponseCallback callback;

    Base64ErrorAdapter(JsonRequester requester, ResponseCallback callback)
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
