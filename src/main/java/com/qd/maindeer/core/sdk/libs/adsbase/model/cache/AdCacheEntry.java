/*
 * Holds one downloaded ad's request, install details and cached file path, all filled in through
 * setters by whoever creates it. Its data object is made on first use by the config given at
 * construction, and the sequence is read from that data. isExpired measures the entry's age
 * against its time to live and is what AdStore.loadEntry checks before handing an entry out.
 */
package com.qd.maindeer.core.sdk.libs.adsbase.model.cache;

import com.qd.maindeer.a.y.libs.adsbase.js.model.JsAdRequest;
import com.qd.maindeer.libs.adsbase.cache.AdCacheConfig;

/**
 * A downloaded ad waiting for its app to be installed.
 */
public class AdCacheEntry {

    private final String url;
    /**
     * Held as the base type; only createData is ever called on it, from getData.
     */
    private final AdCacheBase config;
    private JsAdRequest request;
    private boolean removable;
    private String source;
    /**
     * Compared with the now passed to isExpired, so it must be in that clock's units.
     */
    private long createdAt;
    private boolean autoLoad;
    private String format;
    private String placementId;
    private int price;
    private long ttl;
    private String packageName;
    private String cachedPath;
    private AdCacheData data;

    public AdCacheEntry(String url, AdCacheConfig config) {
        this.url = url;
        this.config = config;
    }

    public JsAdRequest getRequest() {
        return request;
    }

    public void setRequest(JsAdRequest request) {
        this.request = request;
    }

    public boolean isRemovable() {
        return removable;
    }

    public void setRemovable(boolean removable) {
        this.removable = removable;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public boolean isAutoLoad() {
        return autoLoad;
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setTtl(long ttl) {
        this.ttl = ttl;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getCachedPath() {
        return cachedPath;
    }

    public void setCachedPath(String cachedPath) {
        this.cachedPath = cachedPath;
    }

    /** The ad's data, made by its config when it has none. */
    public AdCacheData getData() {
        // The data is created once; later calls return the same object until setData replaces it.
        if (data == null) {
            data = config.createData();
        }
        return data;
    }

    public void setData(AdCacheData data) {
        this.data = data;
    }

    public int getSequence() {
        // Goes through getData, so the config's createData runs here if no data was set yet.
        return getData().getSequence();
    }

    /** No ad is loaded after this one. */
    public String getFallbackUrl() {
        return null;
    }

    /** Past its time to live, counted from its creation (0 keeps it). */
    boolean isExpired(long now) {
        // With createdAt 1000 and ttl 500, now 1500 still keeps the entry and 1501 expires it; a
        // ttl of zero or below never expires.
        return ttl > 0 && now > createdAt + ttl;
    }
}
