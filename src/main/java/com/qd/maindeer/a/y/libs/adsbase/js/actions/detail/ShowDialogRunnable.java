/*
 * Runnable that OpenDetailAction hands to TaskExecutor; when run, it builds a DetailDialog on the
 * stored Activity using the validated AdDetailInfo and shows it.
 */
package com.qd.maindeer.a.y.libs.adsbase.js.actions.detail;

import android.app.Activity;

import com.qd.maindeer.a.y.libs.adsbase.detail.AdDetailInfo;
import com.qd.maindeer.a.y.libs.adsbase.detail.DetailDialog;

class ShowDialogRunnable implements Runnable {

    final OpenDetailAction owner;
    final Activity activity;
    final AdDetailInfo request;

    ShowDialogRunnable(
            OpenDetailAction owner, Activity activity, AdDetailInfo request) {
        this.owner = owner;
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void run() {
        // A new dialog is created on every run, and no exception is caught here.
        new DetailDialog(activity, request).show();
    }
}
