/*
 * Volley image cache backed by a bitmap LruCache with an 8 MiB byte budget.
 */
package com.ql.maindeer.network;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class BitmapMemoryCache implements ImageLoader.ImageCache {

    private LruCache<String, Bitmap> cache = null;


    public BitmapMemoryCache() {
        // The cache is only built on API level 12 (HONEYCOMB_MR1) and above. 8 * 1024 * 1024 =
        // 8,388,608 bytes.
        if (cache == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            cache = new BitmapLruCache(this, 8 * 1024 * 1024);
        }
    }

    @Override
    public Bitmap getBitmap(String key) {
        return cache.get(key);
    }

    @Override
    public void putBitmap(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }
}
