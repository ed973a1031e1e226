package com.qd.maindeer.a.y.libs.adsbase.store.cache;

import android.content.Context;

import com.qd.maindeer.a.y.libs.adsbase.js.model.CacheCallback;
import com.qd.maindeer.a.y.libs.adsbase.js.model.CacheRequest;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The cache pages hand requests to. CacheRequest and CacheCallback carry nothing yet, so handling
 * a request is keeping it, with its callback, in the order it came.
 */
public class CacheManager {

    private static CacheManager instance;

    /** The requests handled, in order, each with its callback. */
    public final Map<CacheRequest, CacheCallback> requests = new LinkedHashMap<CacheRequest, CacheCallback>();

    public static synchronized CacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public synchronized void handle(CacheRequest request, CacheCallback callback) {
        requests.put(request, callback);
    }
}
