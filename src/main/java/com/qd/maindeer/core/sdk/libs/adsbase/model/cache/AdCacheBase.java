package com.qd.maindeer.core.sdk.libs.adsbase.model.cache;

/**
 * Makes the data of cached ads.
 */
public abstract class AdCacheBase {

    protected abstract AdCacheData createData();
}
