/*
 * Receives the parsed result with headers and the cookie argument, or the VolleyError.
 */
package com.ql.maindeer.network;

import com.android.volley.VolleyError;

import java.util.Map;

public interface ResponseCallback<T> {

    void onResponse(T json, Map<String, String> headers, String defestpd);

    void onError(VolleyError error);
}
