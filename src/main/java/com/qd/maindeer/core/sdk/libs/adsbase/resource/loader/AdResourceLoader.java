package com.qd.maindeer.core.sdk.libs.adsbase.resource.loader;

import android.content.Context;

import com.qd.maindeer.core.sdk.libs.common.keys.KeyGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Loads an ad's resource ahead of time into the app's cache, in ad_resources/, named by its URL's
 * key.
 */
public class AdResourceLoader {

    private final Context context;

    public AdResourceLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Loads the resource; the type and the width it is shown at leave the file as it is. */
    public void load(String url, int type, int width) {
        File dir = new File(context.getCacheDir(), "ad_resources");
        dir.mkdirs();
        try (InputStream in = new URL(url).openStream();
             FileOutputStream out = new FileOutputStream(new File(dir, KeyGenerator.key(url)))) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // a resource that cannot be had is loaded when the ad shows
        }
    }
}
