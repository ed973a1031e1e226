/*
 * Fetches one URL over HTTP into a file on the calling thread, telling each registered listener as
 * it goes. download requires a 200 reply, then announces the start, writes the body in 8 KB chunks
 * with a progress call after each chunk, and on success fires file ready, state 2 and finished.
 * Any exception deletes the file and fires state 3 and failed. Listeners must be added before
 * download runs to hear any of this.
 */
package com.qd.maindeer.core.sdk.libs.common.download.task;

import com.qd.maindeer.core.sdk.libs.common.download.listener.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Downloads a URL into a file, telling its listeners. The tag is what the download is for; the
 * notification id is the download notification's.
 */
public class DownloadTask {

    private final String url;
    private final File file;
    private final Object tag;
    /**
     * Picked once per task in the range 0 to Integer.MAX_VALUE - 1, so two tasks can draw the same
     * id.
     */
    private final int notificationId = new Random().nextInt(Integer.MAX_VALUE);
    private final List<DownloadListener> listeners = new ArrayList<DownloadListener>();
    /**
     * Set from Content-Length on connecting; it stays -1 when the server sends no length.
     */
    private long totalSize = -1;

    public DownloadTask(String url, File file, Object tag) {
        this.url = url;
        this.file = file;
        this.tag = tag;
    }

    public void addListener(DownloadListener listener) {
        listeners.add(listener);
    }

    public File getFile() {
        return file;
    }

    /** The size the server gives, or -1 while unknown. */
    public long getTotalSize() {
        return totalSize;
    }

    public Object getTag() {
        return tag;
    }

    public int getNotificationId() {
        return notificationId;
    }

    /** Downloads the file; false when it failed, and then no file is left. */
    public boolean download() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // Any status other than 200 is sent to the failure path through this exception.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("HTTP " + connection.getResponseCode());
            }
            totalSize = connection.getContentLengthLong();
            for (DownloadListener listener : listeners) {
                listener.onStateChanged(1);
                listener.onStarted(this);
            }
            // Makes missing parent directories so the output file can be opened in a new
            // directory.
            file.getParentFile().mkdirs();
            long start = System.currentTimeMillis();
            long done = 0;
            try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Clamped to at least 1 ms so the speed calculation never divides by zero on a
                    // fast first chunk.
                    long elapsed = Math.max(1, System.currentTimeMillis() - start);
                    for (DownloadListener listener : listeners) {
                        // Percent is -1 when the size is unknown; 4096 of 16384 bytes gives 25,
                        // and 4096 bytes after 500 ms gives 8192 bytes per second.
                        listener.onProgress(this, done, totalSize, totalSize > 0 ? (int) (done * 100 / totalSize) : -1,
                                done * 1000 / elapsed);
                    }
                }
            }
            // Each listener receives all three calls before the next listener is told.
            for (DownloadListener listener : listeners) {
                listener.onFileReady(this);
                listener.onStateChanged(2);
                listener.onFinished(this);
            }
            return true;
        } catch (Exception e) {
            // An exception thrown by a listener inside the try also arrives here, removing the
            // file and reporting failure.
            file.delete();
            for (DownloadListener listener : listeners) {
                listener.onStateChanged(3);
                listener.onFailed(this);
            }
            return false;
        }
    }
}
