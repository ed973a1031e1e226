/*
 * Stand-in for LeanCloud's AVObject: a record of one class; saveInBackground appends it to
 * avoscloud/<class name>.json in the app's files (see AVOSCloud) and reports on the main thread.
 */
package com.avos.avoscloud;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class AVObject {

    private final String className;
    private final Map<String, Object> fields = new LinkedHashMap<String, Object>();

    public AVObject(String className) {
        this.className = className;
    }

    public void put(String key, Object value) {
        fields.put(key, value);
    }

    public void saveInBackground(final SaveCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                AVException error = null;
                try {
                    if (AVOSCloud.storage == null) {
                        throw new IOException("AVOSCloud is not initialized");
                    }
                    AVOSCloud.storage.mkdirs();
                    // Unlike LeanCloud, which saves the record to its cloud service, this stub
                    // appends it as one JSON line to a local file.
                    FileWriter writer = new FileWriter(new File(AVOSCloud.storage, className + ".json"), true);
                    writer.write(new JSONObject(fields).toString() + "\n");
                    writer.close();
                } catch (IOException e) {
                    error = new AVException(e.getMessage());
                }
                final AVException result = error;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.done(result);
                    }
                });
            }
        }).start();
    }
}
