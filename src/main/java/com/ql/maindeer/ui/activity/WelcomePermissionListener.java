/*
 * Second button of the welcome permission dialog: a plain click asks the system for the missing
 * permissions through the activity, and the tagged-click callback is empty.
 */
package com.ql.maindeer.ui.activity;

import android.view.View;

import com.ql.maindeer.listener.OnViewTagClickListener;

class WelcomePermissionListener implements OnViewTagClickListener {
    final WelcomeActivity activity;

    WelcomePermissionListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickWithTag(View view, String tag) {
    }

    @Override
    public void onClick(View view) {
        this.activity.requestPermissions();
    }

}
