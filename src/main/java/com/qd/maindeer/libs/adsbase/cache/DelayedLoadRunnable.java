/*
 * Performs one deferred load of a URL with a width budget, reading the owning task's context when
 * it runs rather than when it is created.
 */
package com.qd.maindeer.libs.adsbase.cache;

import com.qd.maindeer.core.sdk.libs.adsbase.resource.loader.AdResourceLoader;

class DelayedLoadRunnable implements Runnable {
    final int budget;
    final AdCacheTask owner;
    final String url;

    DelayedLoadRunnable(AdCacheTask owner, String url, int budget) {
        this.owner = owner;
        this.url = url;
        this.budget = budget;
    }

    @Override
    public void run() {
        new AdResourceLoader(this.owner.context).load(this.url, 1, this.budget);
    }
}
