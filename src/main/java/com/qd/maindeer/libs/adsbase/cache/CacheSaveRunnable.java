/*
 * Runs once a download completes. It makes the downloaded file group-readable when it sits under
 * the app's files directory. It then builds an AdCacheEntry from the ad info the owning
 * AdCacheManager resolves for the task, attaches an AdCacheState, saves the entry to AdStore and
 * sets a 30-minute flag keyed on the ad URL. Finally it registers the package-added receiver and
 * passes the file path to PackageQuery.removeFile. The owner supplies the context, the ad info and
 * the request sequence.
 */
package com.qd.maindeer.libs.adsbase.cache;

import com.qd.maindeer.a.y.os.cache.StoreHelper;
import com.qd.maindeer.core.sdk.libs.common.keys.KeyGenerator;
import com.qd.maindeer.core.sdk.libs.common.download.task.DownloadTask;
import com.qd.maindeer.core.sdk.libs.common.util.FileHelper;
import com.qd.maindeer.sdk.points.libs.base.util.PackageQuery;
import com.qd.maindeer.core.sdk.libs.adsbase.model.info.AdDetail;
import com.qd.maindeer.core.sdk.libs.adsbase.model.info.AdInfo;
import com.qd.maindeer.core.sdk.libs.adsbase.model.cache.AdCacheEntry;
import com.qd.maindeer.core.sdk.libs.adsbase.model.cache.AdStore;
import com.qd.maindeer.core.sdk.libs.adsbase.js.model.JsAdInfo;
import com.qd.maindeer.a.y.libs.adsbase.js.model.JsAdRequest;

import java.io.File;

class CacheSaveRunnable implements Runnable {
    private final AdCacheManager owner;
    private final DownloadTask task;

    public CacheSaveRunnable(AdCacheManager owner, DownloadTask task) {
        this.owner = owner;
        this.task = task;
    }

    private String resolveCachedPath(File file) {
        try {
            if (file != null && file.exists()) {
                // Files inside the app's private directory need to be readable by the installer
                if (file.getAbsolutePath().contains(this.owner.getContext().getFilesDir().getAbsolutePath())) {
                    // Mode 664 gives read and write to owner and group and read to everyone else.
                    FileHelper.chmod(file, "664");
                }
                return file.getAbsolutePath();
            }
        } catch (Throwable th) {
        }
        // Null when the file is null or missing, or when any step throws; the entry is then saved
        // without a cached path.
        return null;
    }

    private void registerReceiver() {
        PackageReceiverRegistrar.registerPackageReceiver(this.owner.getContext());
    }

    private void saveAdCache(String cachedPath, JsAdInfo jsInfo, DownloadTask tag) {
        if (jsInfo != null) {
            try {
                AdInfo adInfo = jsInfo.getAdInfo();
                if (adInfo != null) {
                    AdDetail detail = adInfo.getDetail();
                    if (detail != null) {
                        String url = detail.getUrl();
                        // Nothing is saved unless the ad info, its detail and the detail URL are
                        // all present; the URL becomes the new entry's key.
                        if (url != null) {
                            JsAdRequest request = jsInfo.getRequest();
                            AdCacheEntry entry = new AdCacheEntry(url, AdCacheConfig.getInstance());
                            // Invalid requests are left off, so AdCacheTask skips its tracker
                            // steps for this entry.
                            if (request != null && request.isValid()) {
                                entry.setRequest(request);
                            }
                            entry.setRemovable(jsInfo.isRemovable());
                            entry.setSource(jsInfo.getSource());
                            entry.setCreatedAt(System.currentTimeMillis());
                            entry.setAutoLoad(jsInfo.isAutoLoad());
                            entry.setFormat(detail.getFormat());
                            entry.setPlacementId(jsInfo.getPlacementId());
                            entry.setPrice(jsInfo.getPrice());
                            if (jsInfo.getAdInfo().getType() == 24 || jsInfo.getAdInfo().getType() == 2) {
                                // Types 24 and 2 get a TTL of 518400000 ms, which is six days;
                                // other types keep the entry's default.
                                entry.setTtl(518400000L);
                            }
                            try {
                                entry.setPackageName(jsInfo.getPackageName());
                            } catch (Throwable th) {
                            }
                            if (cachedPath != null) {
                                try {
                                    entry.setCachedPath(cachedPath);
                                } catch (Throwable th) {
                                }
                            }
                            try {
                                // If resolving either value throws, no state is attached, and
                                // AdCacheTask later falls back to 0 for both.
                                int randomValue = AdDownloadHelper.resolveRandomValue(tag);
                                int sequence = this.owner.getRequestSequence(tag);
                                AdCacheState state = new AdCacheState();
                                state.setRandomValue(randomValue);
                                state.setSequence(sequence);
                                entry.setData(state);
                            } catch (Throwable th) {
                            }
                            AdStore.getInstance(this.owner.getContext()).save(this.owner.getContext(), entry);
                            // The flag keyed on the URL expires after 1800000 ms, which is 30
                            // minutes.
                            StoreHelper.putWithExpiry(this.owner.getContext(), KeyGenerator.key("".trim() + "" + url), "1", 1800000L);
                        }
                    }
                }
            } catch (Throwable throwable) {
            }
        }
    }

    private void removeFile(File file) {
        try {
            PackageQuery.removeFile(this.owner.getContext(), file.getPath());
        } catch (Throwable th) {
        }
    }

    @Override
    public void run() {
        try {
            String cachedPath = resolveCachedPath(this.task.getFile());
            JsAdInfo info = this.owner.resolveJsAdInfo(this.task);
            if (info != null) {
                saveAdCache(cachedPath, info, this.task);
            }
            // Receiver registration and file removal run even when no ad info was resolved.
            registerReceiver();
            removeFile(this.task.getFile());
        } catch (Throwable throwable) {
        }
    }
}
