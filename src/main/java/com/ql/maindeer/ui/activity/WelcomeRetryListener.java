/*
 * Third button of the welcome retry dialog: each click reruns the activity's network check, which
 * may show the dialog again.
 */
package com.ql.maindeer.ui.activity;

import android.view.View;

import com.ql.maindeer.listener.OnSimpleClickListener;

class WelcomeRetryListener implements OnSimpleClickListener {
    final WelcomeActivity activity;

    WelcomeRetryListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View view) {
        this.activity.checkNetworkAndProceed();
    }
}
