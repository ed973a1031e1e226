/*
 * Stand-in for the Volley fork's Request: what the queue (m) sends and how it parses and hands
 * on the answer.
 */
package com.android.volley;

import java.util.Map;

public abstract class Request<T> {

    final int method;
    final String url;
    /** The form fields of a POST, given with a(Map). */
    protected Map<String, String> form;

    protected Request(int method, String url) {
        this.method = method;
        this.url = url;
    }

    /**
     * Sets the form fields that a POST sends as its body; null for none.
     */
    public void a(Map<String, String> form) {
        this.form = form;
    }

    /**
     * The body of a POST, or null for none.
     */
    public byte[] p() throws AuthFailureError {
        return null;
    }

    /** The Cookie header to send, or null. */
    protected abstract String cookie();

    /** Parses the body on the worker thread. */
    protected abstract T parse(byte[] body) throws Exception;

    /** Hands the result on, on the main thread. */
    protected abstract void deliver(T response, Map<String, String> headers, String cookie);

    /** Hands a failure on, on the main thread. */
    protected abstract void deliverError(VolleyError error);
}
