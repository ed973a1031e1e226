package com.qd.maindeer.a.y.libs.adsbase.js.model;

/**
 * Who hears of a cache request's outcome.
 */
public interface CacheCallback {
}
