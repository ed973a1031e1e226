/*
 * Stand-in for the Volley fork's AuthFailureError: a request body or its headers could not be
 * made.
 */
package com.android.volley;

public class AuthFailureError extends VolleyError {

    public AuthFailureError(String message) {
        super(message);
    }
}
