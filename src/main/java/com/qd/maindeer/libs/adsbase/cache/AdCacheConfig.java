/*
 * Lazily creates one process-wide cache configuration whose only customization is that every
 * cached entry gets a fresh AdCacheState as its attached data.
 */
package com.qd.maindeer.libs.adsbase.cache;

import com.qd.maindeer.core.sdk.libs.adsbase.model.cache.AdCacheBase;
import com.qd.maindeer.core.sdk.libs.adsbase.model.cache.AdCacheData;

public class AdCacheConfig extends AdCacheBase {
    private static AdCacheConfig instance;

    /**
     * Synchronized so concurrent callers share one instance; if construction throws, null is
     * returned and creation is tried again on the next call.
     */
    public static synchronized AdCacheConfig getInstance() {
        if (instance == null) {
            try {
                instance = new AdCacheConfig();
            } catch (Throwable th) {
            }
        }
        return instance;
    }

    @Override
    protected AdCacheData createData() {
        return new AdCacheState();
    }
}
