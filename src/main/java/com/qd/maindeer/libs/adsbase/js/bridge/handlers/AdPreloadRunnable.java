/*
 * Runs a resource load for one ad URL on an executor. It creates an AdResourceLoader for the
 * context, sizes the load to ninety percent of the screen width, and calls load with mode 1. Every
 * failure is swallowed.
 */
package com.qd.maindeer.libs.adsbase.js.bridge.handlers;

import android.content.Context;

import com.qd.maindeer.core.sdk.libs.adsbase.resource.loader.AdResourceLoader;
import com.qd.maindeer.sdk.points.libs.base.util.ScreenHelper;

class AdPreloadRunnable implements Runnable {
    final AdOpenHandler owner;
    final Context context;
    final String adUrl;

    AdPreloadRunnable(AdOpenHandler owner, Context context, String adUrl) {
        this.owner = owner;
        this.context = context;
        this.adUrl = adUrl;
    }

    @Override
    public void run() {
        try {
            // 实例化资源工具
            AdResourceLoader loader = new AdResourceLoader(context);
            // Stays 0 if the screen lookup throws. Otherwise the cast truncates: for example, a
            // width of 1079 gives 971.1, which becomes 971.
            int width = 0;
            try {
                width = (int) (ScreenHelper.getInstance(context)
                        .getWidth() * 0.9);
            } catch (Throwable ignored) {
            }
            // The second argument is always 1 here; only the URL and width vary.
            loader.load(adUrl, 1, width);
        } catch (Throwable ignored) {
        }
    }
}
