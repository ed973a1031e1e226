package com.qd.maindeer.points.core.libs.storage.cache;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Text files in a folder of the app's files, one per key. A cache of another version is emptied.
 */
public class DiskCache {

    private final File dir;

    public DiskCache(Context context, String name, int version) throws IOException {
        dir = new File(context.getFilesDir(), name);
        dir.mkdirs();
        File versionFile = new File(dir, ".version");
        if (!versionFile.exists() || !read(versionFile).equals(String.valueOf(version))) {
            for (File file : dir.listFiles()) {
                file.delete();
            }
            Files.write(versionFile.toPath(), String.valueOf(version).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The text under the key (a file name), or null. */
    public String get(String key) throws IOException {
        File file = new File(dir, key);
        return file.exists() ? read(file) : null;
    }

    public void put(String key, String text) throws IOException {
        Files.write(new File(dir, key).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    public void remove(String key) {
        new File(dir, key).delete();
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
