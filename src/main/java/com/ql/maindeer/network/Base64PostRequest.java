/*
 * POST request whose body is the parameter map run through encodeParameters and then
 * Base64-encoded as a single line.
 */
package com.ql.maindeer.network;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.GsonRequest;

import java.util.HashMap;

import sun.misc.BASE64Encoder;

class Base64PostRequest extends GsonRequest {

    final JsonRequester requester;
    final HashMap params;

    Base64PostRequest(JsonRequester requester, int method, String uri, GsonRequest.Listener listener,
            Response.ErrorListener errorListener, Class clazz, boolean flag, String cookie,
            HashMap params)
    {
        super(method, uri, listener, errorListener, clazz, flag, cookie);
        this.requester = requester;
        this.params = params;
    }

    @Override
    public byte[] getBody()
        throws AuthFailureError
    {
        byte body[];
        try
        {
            body = encodeParameters(params);
            // BASE64Encoder breaks its output into lines, so newlines are removed to send one
            // unbroken string. If anything throws, the body falls back to the superclass body.
            body = (new BASE64Encoder()).encode(body).replaceAll("\n", "").getBytes();
        }
        catch(Throwable throwable)
        {
            throwable.printStackTrace();
            body = super.getBody();
        }
        return body;
    }
}
