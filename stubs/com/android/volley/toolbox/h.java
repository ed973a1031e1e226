/*
 * Stand-in for the Volley fork's Gson request (h): parses the answer into the given class, sends
 * its last constructor argument as the Cookie header and, for a POST (method 1), the fields given
 * to a(Map) as a form body.
 */
package com.android.volley.toolbox;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.p;
import com.android.volley.q;
import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class h<T> extends Request<T> {

    private final q listener;
    private final p errorListener;
    private final Class<T> clazz;
    private final String cookie;

    /** A GET. flag is not used here. */
    public h(String url, q listener, p errorListener, Class<T> clazz, boolean flag, String cookie) {
        this(0, url, listener, errorListener, clazz, flag, cookie);
    }

    public h(int method, String url, q listener, p errorListener, Class<T> clazz, boolean flag, String cookie) {
        super(method, url);
        this.listener = listener;
        this.errorListener = errorListener;
        this.clazz = clazz;
        this.cookie = cookie;
    }

    /**
     * The fields as a form body: name=value pairs joined by &amp;, URL-encoded in UTF-8.
     */
    public byte[] a(HashMap<String, String> fields) {
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> field : fields.entrySet()) {
                body.append(body.length() > 0 ? "&" : "")
                        .append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(field.getValue() == null ? "" : field.getValue(), "UTF-8"));
            }
            return body.toString().getBytes("UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public byte[] p() throws AuthFailureError {
        return form == null ? null : a(new HashMap<String, String>(form));
    }

    @Override
    protected String cookie() {
        return cookie;
    }

    @Override
    protected T parse(byte[] body) throws Exception {
        return new Gson().fromJson(new String(body, "UTF-8"), clazz);
    }

    @Override
    protected void deliver(T response, Map<String, String> headers, String cookie) {
        listener.a(response, headers, cookie);
    }

    @Override
    protected void deliverError(VolleyError error) {
        errorListener.a(error);
    }
}
