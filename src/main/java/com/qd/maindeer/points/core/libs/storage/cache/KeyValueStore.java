package com.qd.maindeer.points.core.libs.storage.cache;

import com.qd.maindeer.sdk.points.libs.base.codec.DigestUtil;

import java.io.IOException;

/**
 * Values with a time to live, kept in a disk cache under the store's name; without a cache
 * nothing is kept.
 */
public class KeyValueStore {

    private final String name;
    private final DiskCache cache;

    public KeyValueStore(String name, DiskCache cache) {
        this.name = name;
        this.cache = cache;
    }

    private String file(String key) {
        return DigestUtil.hash(name + ":" + key);
    }

    /** The value while it lives, else def. */
    public String get(String key, String def) throws IOException {
        String stored = cache == null ? null : cache.get(file(key));
        if (stored == null) {
            return def;
        }
        int split = stored.indexOf('\n');
        if (System.currentTimeMillis() > Long.parseLong(stored.substring(0, split))) {
            cache.remove(file(key));
            return def;
        }
        return stored.substring(split + 1);
    }

    /** Keeps the value for ttl milliseconds; false without a cache. */
    public boolean put(String key, String value, long ttl) throws IOException {
        if (cache == null) {
            return false;
        }
        cache.put(file(key), (System.currentTimeMillis() + ttl) + "\n" + value);
        return true;
    }
}
