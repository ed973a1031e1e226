/*
 * Handles the push service's answer to a tag registration, the same way the alias callback does.
 * Success and unknown codes are only logged. Code 6002 (timeout) posts message 1002 with the tag
 * set to MainActivity's handler for a retry 60 seconds later, but only when the network is
 * connected. The handler re-registers with this same callback, so repeated timeouts keep retrying.
 */
package com.ql.maindeer.ui.activity;

import cn.jpush.android.api.TagAliasCallback;

import com.ql.maindeer.QLApplication;
import com.ql.maindeer.network.AppInfoUtils;
import com.ql.maindeer.network.AppLogger;

import java.util.Set;

class TagResultCallback implements TagAliasCallback {
    final MainActivity activity;

    TagResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gotResult(int resultCode, String alias, Set<String> tags) {
        String logs;
        switch (resultCode) {
            case 0:
                logs = "Set tag and alias success";
                AppLogger.d(MainActivity.TAG, logs);
                return;
            case 6002:
                logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                AppLogger.d(MainActivity.TAG, logs);
                if (AppInfoUtils.isNetworkConnected(QLApplication.getInstance())) {
                    this.activity.handler.sendMessageDelayed(this.activity.handler.obtainMessage(1002, tags), 60000);
                    return;
                } else {
                    AppLogger.d(MainActivity.TAG, "No network");
                    return;
                }
            default:
                logs = "Failed with errorCode = " + resultCode;
                AppLogger.e(MainActivity.TAG, logs);
                return;
        }
    }

}
