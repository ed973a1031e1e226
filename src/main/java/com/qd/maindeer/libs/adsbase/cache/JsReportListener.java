/*
 * Relays download events to a web page. It resolves the ad info and JS callback for a task through
 * AdCacheManager and runs a javascript: URL in the WebView registered for the callback's package.
 * Start sends code 0, or 6 when space is short; progress sends 2, file ready 1, failure 5, and
 * notifyJsLoaded sends 3. Finish, pause and state changes send nothing.
 */
package com.qd.maindeer.libs.adsbase.cache;

import com.qd.maindeer.core.sdk.libs.common.download.listener.DownloadListener;
import com.qd.maindeer.core.sdk.libs.common.download.task.DownloadTask;
import com.qd.maindeer.core.sdk.libs.common.net.NetworkUtils;
import com.qd.maindeer.core.sdk.libs.common.util.StorageHelper;
import com.qd.maindeer.sdk.points.libs.adsbase.js.manager.WebViewRegistry;
import com.qd.maindeer.core.sdk.libs.adsbase.js.model.JsAdInfo;
import com.qd.maindeer.sdk.core.libs.adsbase.js.callback.JsCallback;

import org.json.JSONObject;

class JsReportListener implements DownloadListener {
    private AdCacheManager callback;

    JsReportListener(AdCacheManager callback) {
        this.callback = callback;
    }

    /**
     * A null manager sends nothing, and any failure is swallowed.
     */
    private void reportEvent(DownloadTask task, int value, int dim, long ext) {
        try {
            if (this.callback != null) {
                sendJsEvent(this.callback.resolveJsAdInfo(task), this.callback.resolveJsCallback(task), value, dim, ext);
            }
        } catch (Throwable th) {
        }
    }

    private void sendJsEvent(JsAdInfo adInfo, JsCallback callback, int eventType, int dimension, long extra) {
        try {
            // Nothing is sent unless the ad info, the callback and its function name are all
            // present.
            if (adInfo != null && callback != null && callback.getCallbackName() != null) {
                JSONObject json = new JSONObject();
                json.put("", adInfo.getAdInfo().getId());
                json.put("", eventType);
                // Negative dimension or extra values are left out of the payload; callers pass -1
                // to mark them unused.
                if (dimension >= 0) {
                    json.put("", dimension);
                }
                if (extra >= 0) {
                    json.put("", extra);
                }
                StringBuilder script = new StringBuilder();
                script.append("javascript:");
                // Builds name(args,json): for a name f and args a, the script is
                // javascript:f(a,{...}).
                script.append(callback.getCallbackName()).append("(").append(callback.getArgs()).append(",").append(json.toString()).append(")");
                WebViewRegistry.getInstance().execute(callback.getPackageName(), script.toString());
            }
        } catch (Throwable th) {
        }
    }

    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public void onProgress(DownloadTask task, long downloaded, long total, int ratio, long speed) {
        try {
            // The fourth and fifth progress arguments go out as dimension and extra, so negative
            // values are dropped.
            reportEvent(task, 2, ratio, speed);
        } catch (Throwable th) {
        }
    }

    @Override
    public void onFinished(DownloadTask task) {
    }

    @Override
    public void onPaused(DownloadTask task) {
    }

    public void notifyJsLoaded(JsAdInfo adInfo, JsCallback callback) {
        try {
            // Called directly rather than by the downloader; it sends code 3 with no dimension or
            // extra.
            sendJsEvent(adInfo, callback, 3, -1, -1);
        } catch (Throwable th) {
        }
    }

    @Override
    public void onFailed(DownloadTask task) {
        try {
            reportEvent(task, 5, -1, -1);
        } catch (Throwable th) {
        }
    }

    @Override
    public void onFileReady(DownloadTask task) {
        try {
            reportEvent(task, 1, -1, -1);
        } catch (Throwable th) {
        }
    }

    @Override
    public void onStarted(DownloadTask task) {
        // Stays 0 when the network is down or a check throws; only a confirmed lack of space turns
        // it into 6.
        int eventType = 0;
        try {
            if (NetworkUtils.isNetworkAvailable(this.callback.getContext())) {
                long size = task.getTotalSize();
                // Assume 10 MB when the total size is unknown
                if (size <= 0) {
                    size = 10485760;
                }
                if (!StorageHelper.hasSpace(this.callback.getContext(), size)) {
                    eventType = 6;
                }
            }
        } catch (Throwable th) {
        }
        try {
            reportEvent(task, eventType, -1, -1);
        } catch (Throwable th) {
        }
    }
}
