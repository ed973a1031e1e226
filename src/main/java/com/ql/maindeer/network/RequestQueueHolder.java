/*
 * Lazily builds one Volley RequestQueue and returns that same queue to every later caller.
 */
package com.ql.maindeer.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the one request queue of the process.
 */
public class RequestQueueHolder {

    private static RequestQueue requestQueue;

    /**
     * synchronized stops two concurrent first calls from building two queues.
     */
    static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }
}
