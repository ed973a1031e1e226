/*
 * Stand-in for the Volley fork's result listener (q). The queue calls the three-argument form with
 * the parsed result, the response headers (each Set-Cookie header under "Set-Cookie0",
 * "Set-Cookie1", ...) and the cookie to send next time.
 */
package com.android.volley;

import java.util.Map;

public interface q {

    void a(Object response);

    void a(Object response, Map headers, String cookie);
}
