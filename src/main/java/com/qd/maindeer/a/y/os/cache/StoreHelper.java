/*
 * Wraps one lazily created KeyValueStore that sits on the shared disk cache. It offers string
 * reads with a default and string writes with an expiration. Each public call first ensures the
 * store exists, and any failure yields the default value or false.
 */
package com.qd.maindeer.a.y.os.cache;

import android.content.Context;

import com.qd.maindeer.points.core.libs.storage.cache.KeyValueStore;

public class StoreHelper {

	private static KeyValueStore store;

	public static String getString(Context ctx,String key, String defValue) {
		String rtn = defValue;
		try {
			ensureStore(ctx);
			rtn = store.get(key, defValue);
		} catch (Throwable e) {}
		return rtn;
	}

	private synchronized static void ensureStore(Context ctx) {
		if (store == null) {
			store = new KeyValueStore("android".trim() + "of", DiskCacheHolder.getCache(ctx));
		}
	}

	public static boolean putWithExpiry(Context ctx,String key, String value, long expiration) {
		boolean rtn = false;
		try {
			ensureStore(ctx);
			rtn = store.put(key, value, expiration);
		} catch (Throwable e) {}
		return rtn;
	}

}
