package com.ql.maindeer.network;

import android.content.Context;

import com.android.volley.m;

/**
 * Holds the one request queue of the process.
 */
public class RequestQueueHolder {

    private static m requestQueue;

    static synchronized m getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = new m();
        }
        return requestQueue;
    }
}
