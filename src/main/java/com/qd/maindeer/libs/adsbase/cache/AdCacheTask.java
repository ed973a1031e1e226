/*
 * Handles one placement's cached ad when the task runs. It loads the stored entry, then records or
 * clears tracking data depending on the stored status for the entry's sequence. It deletes the
 * cached file, cancels the matching notification and marks the sequence as shown and clicked. It
 * may launch the package or placement and save a priced record, then removes the entry from the
 * store. With no entry, a stored flag decides whether a fallback placement is loaded. Loads are
 * deferred as DelayedLoadRunnable, which reads this task's context when it fires, so run must set
 * context before any load is scheduled.
 */
package com.qd.maindeer.libs.adsbase.cache;

import android.content.Context;
import android.content.Intent;

import com.qd.maindeer.core.sdk.AdSdkManager;
import com.qd.maindeer.sdk.core.libs.common.util.StringUtils;
import com.qd.maindeer.a.y.os.cache.StoreHelper;
import com.qd.maindeer.core.sdk.libs.common.keys.KeyGenerator;
import com.qd.maindeer.sdk.points.libs.base.util.SystemServices;
import com.qd.maindeer.core.sdk.libs.common.helper.PackageHelper;
import com.qd.maindeer.sdk.points.libs.base.util.ScreenHelper;
import com.qd.maindeer.sdk.core.libs.common.thread.TaskExecutor;
import com.qd.maindeer.core.sdk.libs.adsbase.model.cache.AdCacheData;
import com.qd.maindeer.core.sdk.libs.adsbase.model.cache.AdCacheEntry;
import com.qd.maindeer.core.sdk.libs.adsbase.model.cache.AdStore;
import com.qd.maindeer.core.sdk.libs.adsbase.delivery.record.AdRecord;
import com.qd.maindeer.core.sdk.libs.adsbase.delivery.record.AdRecordStore;
import com.qd.maindeer.core.sdk.libs.adsbase.delivery.record.AdTrackerStore;
import com.qd.maindeer.core.sdk.libs.adsbase.delivery.report.tracker.TrackerFormatter;
import com.qd.maindeer.core.sdk.libs.adsbase.delivery.report.tracker.TrackerManager;
import com.qd.maindeer.core.sdk.libs.adsbase.delivery.report.tracker.TrackerRecord;
import com.qd.maindeer.core.sdk.libs.adsbase.delivery.task.base.TaskBase;
import com.qd.maindeer.core.sdk.libs.adsbase.delivery.status.AdStatus;
import com.qd.maindeer.core.sdk.libs.adsbase.delivery.status.AdStatusRepository;
import com.qd.maindeer.core.sdk.libs.adsbase.messages.AdMessages;
import com.qd.maindeer.a.y.libs.adsbase.js.model.JsAdRequest;

import java.io.File;

public class AdCacheTask extends TaskBase {
    /**
     * Class-wide counter; each new task takes the next value, so the first task created gets
     * instanceId 1.
     */
    private static int instanceCounter = 0;
    /**
     * Set by run to the application context; package-visible because DelayedLoadRunnable reads it
     * when it fires.
     */
    Context context;
    private int instanceId = ++instanceCounter;
    private String placementId;

    public AdCacheTask(String placementId) {
        try {
            // If normalizing throws, placementId stays null and run does nothing.
            this.placementId = StringUtils.normalize(placementId);
        } catch (Throwable th) {
        }
    }

    private void loadFallback() {
        // Zero delay: the fallback placement loads as soon as the executor runs it.
        scheduleAdLoad(AdMessages.getFallbackPlacement(), 0);
    }

    private void loadAdDelayed(String placement) {
        // Fallback URLs taken from a cached entry load after a 3000 ms delay.
        scheduleAdLoad(placement, 3000);
    }

    private void scheduleAdLoad(String placement, int delay) {
        try {
            // Null or empty placements are ignored, so no runnable is queued.
            if (!StringUtils.isEmpty(placement)) {
                int width = 0;
                try {
                    // The budget is 90% of the screen width, e.g. 1080 px gives 972; it stays 0 if
                    // the screen helper throws.
                    width = (int) (ScreenHelper.getInstance(this.context).getWidth() * 0.9d);
                } catch (Throwable th) {
                }
                TaskExecutor.getInstance().executeDelayed(new DelayedLoadRunnable(this, placement, width), delay);
            }
        } catch (Throwable th) {
        }
    }

    @Override
    public void run(Context context) {
        try {
            if (!(this.placementId == null || context == null)) {
                // Only the application context is kept, so later runnables still have a usable
                // context after the caller goes away.
                this.context = context.getApplicationContext();
                if (this.context != null) {
                    AdCacheEntry entry = AdStore.getInstance(this.context).loadEntry(this.context, this.placementId, AdCacheConfig.getInstance());
                    if (entry == null) {
                        // With no cached entry, the fallback loads only when the flag stored for
                        // this placement reads "1"; the default "0" means nothing happens.
                        if ("1".equals(StoreHelper.getString(this.context, KeyGenerator.key("".trim() + "" + this.placementId), "0"))) {
                            loadFallback();
                        }
                    } else {
                        // Defaults are tracker wanted, not reported, fallback allowed. A missing
                        // status clears wantsTracker, and a status with code 1 and sub status 1
                        // marks the entry reported and suppresses the fallback. If the lookup
                        // throws, the defaults hold.
                        int wantsTracker = 1;
                        boolean reported = false;
                        boolean loadFallback = true;
                        try {
                            AdStatus status = AdStatusRepository.getInstance(this.context).findStatus(entry.getSequence());
                            if (status == null) {
                                wantsTracker = 0;
                            } else if (status.getStatusCode() == 1 && status.getSubStatus() == 1) {
                                reported = true;
                                loadFallback = false;
                            }
                        } catch (Exception e) {
                        }
                        JsAdRequest request = entry.getRequest();
                        if (request != null && request.isValid()) {
                            long timestamp = System.currentTimeMillis();
                            if (wantsTracker != 0) {
                                String trackUrl = TrackerFormatter.buildUrl(this.context, request, 3);
                                // Tracker record expires after 6 hours
                                TrackerRecord record = new TrackerRecord(timestamp, trackUrl, 3, 21600000L + timestamp);
                                record.sequence = entry.getSequence();
                                TrackerManager.save(context, record);
                                AdTrackerStore.save(context, entry.getSequence(), request);
                                // The tracking URL is stored a second time only for priced,
                                // unreported entries; a price of 0 or a 1/1 status skips it.
                                if (!(reported || entry.getPrice() <= 0)) {
                                    AdTrackerStore.save(this.context, entry.getSequence(), trackUrl);
                                }
                            } else {
                                // Without a stored status, any pending type 3 tracker for this
                                // request is removed instead of saved.
                                TrackerManager.remove(context, request, 3);
                            }
                        }
                        try {
                            // The cached file is deleted whatever the status; failures are
                            // swallowed so the later cleanup still runs.
                            if (entry.getCachedPath() != null) {
                                File file = new File(entry.getCachedPath());
                                if (file.exists()) {
                                    file.delete();
                                }
                            }
                        } catch (Throwable th) {
                        }
                        try {
                            if (entry.isRemovable()) {
                                PackageHelper.cancelInstall(this.context, this.placementId);
                            }
                        } catch (Throwable th) {
                        }
                        try {
                            // The entry's fallback URL loads only if it is present and the status
                            // was not 1/1.
                            if (!(entry.getFallbackUrl() == null || !loadFallback)) {
                                loadAdDelayed(entry.getFallbackUrl());
                            }
                        } catch (Throwable th) {
                        }
                        AdCacheState ads = null;
                        try {
                            AdCacheData cd = entry.getData();
                            if (cd != null && (cd instanceof AdCacheState)) {
                                ads = (AdCacheState) cd;
                            }
                        } catch (Throwable th) {
                        }
                        try {
                            // Notification id 0 is used when the entry carries no AdCacheState.
                            int notificationId = ads != null ? ads.getRandomValue() : 0;
                            // Whether the SDK manager is enabled decides which path cancels the
                            // notification; both paths use the same id.
                            if (AdSdkManager.isEnabled()) {
                                AdDownloadHelper.cancelNotification(this.context, notificationId, this.placementId);
                            } else {
                                SystemServices.getNotificationManager(context).cancel(notificationId);
                            }
                        } catch (Throwable th) {
                        }
                        try {
                            int sequence = ads != null ? ads.getSequence() : 0;
                            // Sequence 0 is used when no state is attached, the same default as
                            // for the notification id.
                            AdCacheManager.of(this.context).markShown(sequence);
                            AdCacheManager.of(this.context).markClicked(sequence);
                        } catch (Throwable th) {
                        }
                        try {
                            if (entry.isAutoLoad()) {
                                String packageName = entry.getPackageName();
                                if (packageName != null) {
                                    // FLAG_ACTIVITY_NEW_TASK is needed because the launch starts
                                    // from an application context, not an activity.
                                    PackageHelper.startPackage(this.context, packageName, Intent.FLAG_ACTIVITY_NEW_TASK);
                                } else {
                                    PackageHelper.openPlacement(this.context, this.placementId);
                                }
                                // This is the same test as the second tracker save, plus a stored
                                // status. Only priced, unreported entries with a status get a
                                // record, and it is saved with status 0.
                                if (wantsTracker != 0 && !reported && entry.getPrice() > 0) {
                                    AdRecord adRecord = new AdRecord();
                                    adRecord.setSequence(entry.getSequence());
                                    adRecord.setPlacementId(entry.getPlacementId());
                                    adRecord.setCreatedAt(System.currentTimeMillis());
                                    adRecord.setPrice(entry.getPrice());
                                    adRecord.setSource(entry.getSource());
                                    adRecord.setStatus(0);
                                    AdRecordStore.save(this.context, adRecord);
                                }
                            }
                        } catch (Throwable th) {
                        }
                        try {
                            // Removal comes last, and every step above swallows its own errors, so
                            // the entry is dropped even if some cleanup failed.
                            AdStore.getInstance(this.context).remove(this.placementId);
                        } catch (Throwable th) {
                        }
                    }
                }
            }
        } catch (Throwable th) {
        }
    }
}
