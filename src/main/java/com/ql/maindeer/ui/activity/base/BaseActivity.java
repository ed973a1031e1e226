package com.ql.maindeer.ui.activity.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.ql.maindeer.network.ActivityStack;

/**
 * Every screen joins ActivityStack while it lives, so that exiting the app closes them all.
 */
public class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().push(this);
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().pop(this);
        super.onDestroy();
    }
}
