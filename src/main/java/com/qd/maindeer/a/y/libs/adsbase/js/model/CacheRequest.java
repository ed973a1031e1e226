package com.qd.maindeer.a.y.libs.adsbase.js.model;

/**
 * A request a page hands to the cache (AdJsBridge.postTask).
 */
public interface CacheRequest {
}
