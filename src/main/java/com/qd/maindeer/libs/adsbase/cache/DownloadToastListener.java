/*
 * Shows a long toast for download events. On start it reports whether the network is up and
 * storage has room; on finish it shows a success message; on failure it shows an error naming the
 * ad's format; when the file is ready it shows the ad's own toast text. Toasts are posted as
 * ToastRunnable, which reads this listener's context field. Ad info comes from AdCacheManager, and
 * only for tasks that carry a tag.
 */
package com.qd.maindeer.libs.adsbase.cache;

import android.content.Context;

import com.qd.maindeer.core.sdk.libs.common.download.listener.DownloadListener;
import com.qd.maindeer.core.sdk.libs.common.download.task.DownloadTask;
import com.qd.maindeer.core.sdk.libs.common.net.NetworkUtils;
import com.qd.maindeer.core.sdk.libs.common.util.StorageHelper;
import com.qd.maindeer.sdk.core.libs.common.thread.TaskExecutor;
import com.qd.maindeer.core.sdk.libs.adsbase.messages.AdMessages;
import com.qd.maindeer.core.sdk.libs.adsbase.js.model.JsAdInfo;

class DownloadToastListener implements DownloadListener {
    Context context;
    private AdCacheManager callback;

    DownloadToastListener(Context context, AdCacheManager callback) {
        // getApplicationContext is called directly, so a null context throws here.
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    private void showToast(String message) {
        try {
            // The toast is built inside the runnable; the thread it runs on is chosen by
            // TaskExecutor.
            TaskExecutor.getInstance().execute(new ToastRunnable(this, message));
        } catch (Throwable ex) {
        }
    }

    private JsAdInfo resolveAdInfo(DownloadTask task) {
        if (!(this.callback == null || task == null || task.getTag() == null)) {
            return this.callback.resolveJsAdInfo(task);
        }
        return null;
    }

    @Override
    public void onStarted(DownloadTask task) {
        try {
            // Messages are initialized before any of them is read below.
            AdMessages.initialize();
            String message;
            if (NetworkUtils.isNetworkAvailable(this.context)) {
                long size = task.getTotalSize();
                // Assume 10 MB when the total size is unknown
                if (size <= 0) {
                    size = 10485760;
                }
                // For example, a total size of -1 is checked as 10485760 bytes.
                if (StorageHelper.hasSpace(this.context, size)) {
                    message = AdMessages.getSpaceEnoughMessage();
                } else {
                    message = AdMessages.getSpaceNotEnoughMessage();
                }
            } else {
                message = AdMessages.getNetworkErrorMessage();
            }
            showToast(message);
        } catch (Throwable th) {
        }
    }

    @Override
    public void onFinished(DownloadTask task) {
        showToast(AdMessages.getSuccessMessage());
    }

    @Override
    public void onFailed(DownloadTask task) {
        JsAdInfo adInfo = resolveAdInfo(task);
        String message = AdMessages.getDefaultError();
        String format = "";
        if (adInfo != null) {
            format = adInfo.getAdInfo().getDetail().getFormat();
        }
        // An empty format keeps the default error; any other format fills the pending-message
        // template.
        if (!format.equals("")) {
            message = String.format(AdMessages.getPendingFormat(), format);
        }
        showToast(message);
    }

    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public void onProgress(DownloadTask task, long downloaded, long total, int speed, long elapsed) {
    }

    @Override
    public void onPaused(DownloadTask task) {
    }

    @Override
    public void onFileReady(DownloadTask task) {
        // Only an existing file triggers a toast, and missing or blank toast text is skipped.
        if (task.getFile() != null && task.getFile().getPath() != null && task.getFile().exists()) {
            String message = null;
            JsAdInfo adInfo = resolveAdInfo(task);
            if (adInfo != null) {
                message = adInfo.getToastMessage();
            }
            if (message != null && !"".equals(message.trim())) {
                showToast(message);
            }
        }
    }
}
