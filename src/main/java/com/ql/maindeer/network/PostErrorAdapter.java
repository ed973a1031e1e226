/*
 * Volley error listener for post requests. It passes each error to the ResponseCallback, skipping
 * null callbacks.
 */
package com.ql.maindeer.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PostErrorAdapter implements Response.ErrorListener {
    final JsonRequester requester;
    final ResponseCallback callback;

    PostErrorAdapter(JsonRequester requester, ResponseCallback callback)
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
