/*
 * Stand-in for the Volley fork's error listener (p): told of a failed request.
 */
package com.android.volley;

public interface p {

    void a(VolleyError error);
}
