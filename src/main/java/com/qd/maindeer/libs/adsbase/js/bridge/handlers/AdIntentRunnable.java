/*
 * Carries one PackageHelper.startConversion call, with a URL, an action string and a referrer, for
 * AdOpenHandler to hand to TaskRunner.
 */
package com.qd.maindeer.libs.adsbase.js.bridge.handlers;

import android.content.Context;

import com.qd.maindeer.core.sdk.libs.common.helper.PackageHelper;

class AdIntentRunnable implements Runnable {
    final AdOpenHandler owner;
    final Context context;
    final String adUrl;
    final String action;
    final String referrer;

    AdIntentRunnable(AdOpenHandler owner, Context context, String adUrl, String action, String referrer) {
        this.owner = owner;
        this.context = context;
        this.adUrl = adUrl;
        this.action = action;
        this.referrer = referrer;
    }

    @Override
    public void run() {
        try {
            // Only Exception is caught, so an Error raised by the helper still propagates out of
            // run.
            PackageHelper.startConversion(context, adUrl, action, referrer);
        } catch (Exception ignored) {
        }
    }
}
