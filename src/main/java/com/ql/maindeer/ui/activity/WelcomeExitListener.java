/*
 * Exit button of the welcome permission dialog: it only finishes WelcomeActivity, which ends the
 * startup flow.
 */
package com.ql.maindeer.ui.activity;

import android.view.View;

import com.ql.maindeer.listener.OnViewClickListener;

class WelcomeExitListener implements OnViewClickListener {
    final WelcomeActivity activity;

    WelcomeExitListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }

}
