package com.qd.maindeer.core.sdk.libs.adsbase.model.cache;

import android.content.Context;

import com.qd.maindeer.libs.adsbase.cache.AdCacheConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The downloaded ads of this process, by the package their file installs.
 */
public class AdStore {

    private static final AdStore instance = new AdStore();

    private final Map<String, AdCacheEntry> entries = new HashMap<String, AdCacheEntry>();

    public static AdStore getInstance(Context context) {
        return instance;
    }

    public synchronized void save(Context context, AdCacheEntry entry) {
        entries.put(entry.getPackageName(), entry);
    }

    /** The package's entry while it has not expired, or null. */
    public synchronized AdCacheEntry loadEntry(Context context, String packageName, AdCacheConfig config) {
        AdCacheEntry entry = entries.get(packageName);
        if (entry != null && entry.isExpired(System.currentTimeMillis())) {
            entries.remove(packageName);
            return null;
        }
        return entry;
    }

    public synchronized void remove(String packageName) {
        entries.remove(packageName);
    }
}
