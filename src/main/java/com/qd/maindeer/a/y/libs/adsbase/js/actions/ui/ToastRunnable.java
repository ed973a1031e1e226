/*
 * Runnable posted by ToastAction through the Scheduler; when run, it shows a toast with the stored
 * context, text and duration.
 */
package com.qd.maindeer.a.y.libs.adsbase.js.actions.ui;

import android.content.Context;
import android.widget.Toast;

class ToastRunnable implements Runnable {

    final ToastAction owner;
    final Context context;
    final String message;
    final int duration;

    ToastRunnable(
            ToastAction owner, Context context, String message, int duration) {
        this.owner = owner;
        this.context = context;
        this.message = message;
        this.duration = duration;
    }

    @Override
    public void run() {
        try {
            // Any failure from makeText or show is swallowed, so a failed toast never escapes to
            // the thread that runs this task.
            Toast.makeText(context, message, duration).show();
        } catch (Throwable e) {
            // ignored
        }
    }
}
