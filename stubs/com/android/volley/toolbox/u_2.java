/*
 * Stand-in for the Volley fork's image cache (u_2): bitmaps by URL.
 */
package com.android.volley.toolbox;

import android.graphics.Bitmap;

public interface u_2 {

    Bitmap a(String url);

    void a(String url, Bitmap bitmap);
}
