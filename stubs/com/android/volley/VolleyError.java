/*
 * Stand-in for the Volley fork the app was built with (com.android.volley, minified names): a
 * request's failure.
 */
package com.android.volley;

public class VolleyError extends Exception {

    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(Throwable cause) {
        super(cause.toString(), cause);
    }
}
