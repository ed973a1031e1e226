/*
 * Click listener used by MainActivity: a plain click exits the whole app through ActivityStack,
 * and the tagged-click callback is left empty.
 */
package com.ql.maindeer.ui.activity;

import android.view.View;

import com.ql.maindeer.listener.OnViewClickListener;
import com.ql.maindeer.listener.OnViewTagClickListener;
import com.ql.maindeer.network.ActivityStack;

class MainConsentListener implements OnViewTagClickListener, OnViewClickListener {
    final MainActivity activity;

    MainConsentListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickWithTag(View view, String tag) {
    }

    @Override
    public void onClick(View view) {
        ActivityStack.getInstance().exitApp(this.activity.context, true);
    }

}
