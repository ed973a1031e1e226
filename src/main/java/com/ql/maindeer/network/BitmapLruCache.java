/*
 * LruCache that weighs each entry by its bitmap's byte count, so the limit passed to the
 * constructor is a byte budget.
 */
package com.ql.maindeer.network;

import android.graphics.Bitmap;
import android.util.LruCache;

class BitmapLruCache extends LruCache {


    final BitmapMemoryCache memoryCache;

    BitmapLruCache(BitmapMemoryCache bitmapMemoryCache, int maxSize) {
        super(maxSize);
        memoryCache = bitmapMemoryCache;
    }

    protected int measureBitmap(String s, Bitmap bitmap) {
        // Row bytes times height. For example, a 100×100 ARGB_8888 bitmap has 400 row bytes, which
        // gives 40,000 bytes.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }


    @Override
    protected int sizeOf(Object key, Object value) {
        return measureBitmap((String) key, (Bitmap) value);
    }

}
