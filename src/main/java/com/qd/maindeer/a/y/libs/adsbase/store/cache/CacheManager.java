package com.qd.maindeer.a.y.libs.adsbase.store.cache;

import android.content.Context;

import com.qd.maindeer.a.y.libs.adsbase.js.model.CacheCallback;
import com.qd.maindeer.a.y.libs.adsbase.js.model.CacheRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * The cache pages hand requests to. CacheRequest and CacheCallback carry nothing yet, so handling
 * a request is keeping it, with its callback, in the order it came.
 */
public class CacheManager {

    private static CacheManager instance;

    public final List<CacheRequest> requests = new ArrayList<CacheRequest>();
    public final List<CacheCallback> callbacks = new ArrayList<CacheCallback>();

    public static synchronized CacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public synchronized void handle(CacheRequest request, CacheCallback callback) {
        requests.add(request);
        callbacks.add(callback);
    }
}
