package com.qd.maindeer.core.sdk.libs.common.download.listener;

import com.qd.maindeer.core.sdk.libs.common.download.task.DownloadTask;

/**
 * Hears of a download: started, progress (bytes so far, total, percent, bytes per second), file
 * ready, finished, failed.
 */
public interface DownloadListener {

    void onStarted(DownloadTask task);

    void onFinished(DownloadTask task);

    void onFailed(DownloadTask task);

    /** 1 started, 2 finished, 3 failed. */
    void onStateChanged(int state);

    void onProgress(DownloadTask task, long downloaded, long total, int ratio, long speed);

    void onPaused(DownloadTask task);

    void onFileReady(DownloadTask task);
}
