/*
 * A Runnable that opens QianDeerA from the given activity, with the AdRequest attached under
 * BaseRequest.EXTRA_KEY. The request crosses by serialization, and QianDeerA casts it back to
 * BaseRequest.
 */
package com.qd.maindeer.a.y.libs.adsbase.view.ad.task;

import android.app.Activity;
import android.content.Intent;

import com.qd.maindeer.a.y.QianDeerA;
import com.qd.maindeer.a.y.libs.adsbase.js.model.AdRequest;
import com.qd.maindeer.a.y.libs.adsbase.js.model.BaseRequest;

/**
 * Opens the ad's page (QianDeerA) from the activity.
 */
public class AdLaunchTask implements Runnable {

    private final Activity activity;
    private final AdRequest request;

    public AdLaunchTask(Activity activity, AdRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void run() {
        // Starting the activity needs an Activity context, which is why one is held.
        activity.startActivity(new Intent(activity, QianDeerA.class).putExtra(BaseRequest.EXTRA_KEY, request));
    }
}
