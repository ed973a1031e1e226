/*
 * Turns a page's request for a big download into a background download. createAd derives the file
 * name and format from the URL, attaches the toast and page-report listeners, records the page
 * callback and a fresh sequence per task, marks that sequence shown, posts a notification and
 * hands the download to the task executor. A successful download goes on to CacheSaveRunnable,
 * while a failure only cancels the notification. The listeners look up their ad, callback and
 * sequence through the resolve methods, keyed by the task.
 */
package com.qd.maindeer.libs.adsbase.cache;

import android.app.Notification;
import android.content.Context;

import com.qd.maindeer.core.sdk.AdSdkManager;
import com.qd.maindeer.core.sdk.libs.adsbase.delivery.status.AdStatusRepository;
import com.qd.maindeer.core.sdk.libs.adsbase.js.model.AdSourceInfo;
import com.qd.maindeer.core.sdk.libs.adsbase.js.model.JsAdInfo;
import com.qd.maindeer.core.sdk.libs.adsbase.model.info.AdDetail;
import com.qd.maindeer.core.sdk.libs.common.download.task.DownloadTask;
import com.qd.maindeer.core.sdk.libs.common.keys.KeyGenerator;
import com.qd.maindeer.sdk.core.libs.adsbase.js.callback.JsCallback;
import com.qd.maindeer.sdk.core.libs.common.thread.TaskExecutor;
import com.qd.maindeer.sdk.points.libs.base.util.SystemServices;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Downloads the ads pages create into the app's files (qd_downloads/), with a notification while
 * they download, toasts (DownloadToastListener) and reports to the page (JsReportListener); a
 * finished file is cached for its install (CacheSaveRunnable).
 */
public class AdCacheManager {

    /**
     * Created lazily by getInstance under the class lock; the first context given decides the
     * application context.
     */
    private static AdCacheManager instance;

    private final Context context;
    /**
     * Keyed by task identity, since DownloadTask keeps Object's equals; nothing in this class
     * removes entries.
     */
    private final Map<DownloadTask, JsCallback> callbacks = new HashMap<DownloadTask, JsCallback>();
    private final Map<DownloadTask, Integer> sequences = new HashMap<DownloadTask, Integer>();
    private int lastSequence;

    private AdCacheManager(Context context) {
        this.context = context.getApplicationContext();
        AdSdkManager.setEnabled(true);
    }

    public static synchronized AdCacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdCacheManager(context);
        }
        return instance;
    }

    /** The status store of the ads' sequences (shown, clicked). */
    public static AdStatusRepository of(Context context) {
        return AdStatusRepository.getInstance(context);
    }

    public Context getContext() {
        return context;
    }

    /**
     * Starts the ad's download; false when it has no http(s) URL to download. The page's callback
     * (the source info's para, with the show id) hears of it in this app's web view.
     */
    public synchronized boolean createAd(JsAdInfo info, AdSourceInfo source) {
        String url = info.getBigDownloadUrl();
        // Only http or https URLs with something after the scheme pass; a null or ftp URL returns
        // false before anything is recorded.
        if (url == null || !url.matches("https?://.+")) {
            return false;
        }
        AdDetail detail = info.getAdInfo().getDetail();
        detail.setUrl(url);
        String name = url.replaceAll("[?#].*", "");
        detail.setFormat(name.lastIndexOf('.') > name.lastIndexOf('/') ? name.substring(name.lastIndexOf('.') + 1) : "");
        info.setSource(source.getSourceInfo());
        final DownloadTask task = new DownloadTask(url, new File(context.getFilesDir(),
                "qd_downloads/" + KeyGenerator.key(url) + (detail.getFormat().isEmpty() ? "" : "." + detail.getFormat())), info);
        task.addListener(new DownloadToastListener(context, this));
        task.addListener(new JsReportListener(this));
        callbacks.put(task, new JsCallback(context.getPackageName(), source.getPara(), source.getShowId()));
        // Incremented under this method's lock, so concurrent calls get distinct sequences,
        // starting at 1.
        sequences.put(task, ++lastSequence);
        // The sequence is marked shown when the download starts, not when it finishes.
        of(context).markShown(lastSequence);
        SystemServices.getNotificationManager(context).notify(task.getNotificationId(), new Notification.Builder(context)
                .setSmallIcon(context.getApplicationInfo().icon).setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText("Downloading " + url).build());
        TaskExecutor.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                // download blocks on the executor thread, and the listeners are notified on that
                // thread.
                if (task.download()) {
                    new CacheSaveRunnable(AdCacheManager.this, task).run();
                } else {
                    SystemServices.getNotificationManager(context).cancel(task.getNotificationId());
                }
            }
        });
        return true;
    }

    public JsAdInfo resolveJsAdInfo(DownloadTask task) {
        // The tag is the JsAdInfo that createAd passed to the task; any other tag makes this cast
        // throw.
        return (JsAdInfo) task.getTag();
    }

    public synchronized JsCallback resolveJsCallback(DownloadTask task) {
        return callbacks.get(task);
    }

    public synchronized int getRequestSequence(DownloadTask task) {
        // A task not created by createAd has no sequence, and unboxing the null throws
        // NullPointerException.
        return sequences.get(task);
    }
}
