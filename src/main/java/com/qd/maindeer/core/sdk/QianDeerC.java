/*
 * Handles package broadcasts. On PACKAGE_ADDED with a data URI, it takes the package name and runs
 * an AdCacheTask for that package through TaskRunner, outside onReceive.
 */
package com.qd.maindeer.core.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qd.maindeer.libs.adsbase.cache.AdCacheTask;
import com.qd.maindeer.sdk.core.libs.runtime.TaskRunner;

/**
 * Hears of installed packages (PACKAGE_ADDED) and finishes their downloaded ads (AdCacheTask).
 */
public class QianDeerC extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions, and intents without data, are ignored.
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) && intent.getData() != null) {
            // The application context is passed on because the task outlives this onReceive call.
            final Context app = context.getApplicationContext();
            // For a "package:com.example.app" URI, the scheme-specific part is "com.example.app".
            final AdCacheTask task = new AdCacheTask(intent.getData().getSchemeSpecificPart());
            TaskRunner.execute(new Runnable() {
                @Override
                public void run() {
                    task.run(app);
                }
            });
        }
    }
}
