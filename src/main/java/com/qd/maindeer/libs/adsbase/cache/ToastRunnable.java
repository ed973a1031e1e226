/*
 * Shows one long toast with the given message, using the owning listener's context.
 */
package com.qd.maindeer.libs.adsbase.cache;

import android.widget.Toast;

class ToastRunnable implements Runnable {
    final DownloadToastListener owner;
    final String message;

    ToastRunnable(DownloadToastListener owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(this.owner.context, this.message, Toast.LENGTH_LONG).show();
    }
}
