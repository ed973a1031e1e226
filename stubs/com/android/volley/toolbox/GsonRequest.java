/*
 * Stand-in for the Gson request of the Volley fork the app was built with, over the real Volley:
 * parses the answer into the given class, sends its last constructor argument as the Cookie header
 * and the fields given to setParams as a form body, and hands its listener the result with the
 * response headers (each Set-Cookie header under "Set-Cookie0", "Set-Cookie1", ...) and the cookie
 * to send next time.
 */
package com.android.volley.toolbox;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class GsonRequest<T> extends Request<T> {

    /** A result listener that is also told the response headers and the cookie to send next time. */
    public interface Listener<T> extends Response.Listener<T> {

        void onResponse(T response, Map<String, String> headers, String cookie);
    }

    private final Listener<T> listener;
    private final Class<T> clazz;
    private final String cookie;
    private Map<String, String> params;
    private volatile Map<String, String> headers;
    private volatile String newCookie;

    /** A GET. flag is not used here. */
    public GsonRequest(String url, Listener<T> listener, Response.ErrorListener errorListener, Class<T> clazz,
            boolean flag, String cookie) {
        this(Method.GET, url, listener, errorListener, clazz, flag, cookie);
    }

    public GsonRequest(int method, String url, Listener<T> listener, Response.ErrorListener errorListener,
            Class<T> clazz, boolean flag, String cookie) {
        super(method, url, errorListener);
        this.listener = listener;
        this.clazz = clazz;
        this.cookie = cookie;
    }

    /**
     * Sets the form fields that a POST sends as its body; null for none.
     */
    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    /**
     * The fields as a form body: name=value pairs joined by &amp;, URL-encoded in UTF-8.
     */
    public byte[] encodeParameters(Map<String, String> fields) {
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> field : fields.entrySet()) {
                body.append(body.length() > 0 ? "&" : "")
                        .append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(field.getValue() == null ? "" : field.getValue(), "UTF-8"));
            }
            return body.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        return params == null ? null : encodeParameters(params);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return cookie == null || cookie.length() == 0
                ? Collections.<String, String>emptyMap() : Collections.singletonMap("Cookie", cookie);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        Map<String, String> headers = new LinkedHashMap<String, String>();
        StringBuilder cookies = new StringBuilder();
        int count = 0;
        for (Header header : response.allHeaders) {
            if ("Set-Cookie".equalsIgnoreCase(header.getName())) {
                headers.put("Set-Cookie" + count++, header.getValue());
                cookies.append(cookies.length() > 0 ? "; " : "").append(header.getValue().split(";")[0]);
            } else {
                headers.put(header.getName(), header.getValue());
            }
        }
        try {
            T result = new Gson().fromJson(new String(response.data, "UTF-8"), clazz);
            this.headers = headers;
            this.newCookie = cookies.length() > 0 ? cookies.toString() : cookie;
            // No cache entry: each answer is asked for again.
            return Response.success(result, null);
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response, headers, newCookie);
    }
}
