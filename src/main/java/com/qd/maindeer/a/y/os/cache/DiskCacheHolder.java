/*
 * Lazily creates one shared DiskCache on the application context and returns it to every caller.
 * The synchronized getter stops two concurrent first calls from each building a cache.
 */
package com.qd.maindeer.a.y.os.cache;

import android.content.Context;

import com.qd.maindeer.points.core.libs.adsbase.common.BaseHelper;
import com.qd.maindeer.points.core.libs.storage.cache.DiskCache;
import com.qd.maindeer.points.os.config.ConfigStrings;

public class DiskCacheHolder extends BaseHelper {

	private static DiskCache cache;

	public synchronized static DiskCache getCache(Context ctx) {
		try {
			if (cache == null) {
				cache = new DiskCache(ctx.getApplicationContext(), ConfigStrings.getPartI(), 1);
			}
		} catch (Throwable e) {}
		return cache;
	}

}
