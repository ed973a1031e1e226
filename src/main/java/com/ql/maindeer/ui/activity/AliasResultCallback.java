/*
 * Handles the push service's answer to an alias registration. Success and unknown error codes are
 * only logged, while code 6002 (timeout) posts message 1001 with the alias to MainActivity's
 * handler 60 seconds later, but only if the network is connected. The handler registers again with
 * this same callback, so repeated timeouts keep the retry cycle going.
 */
package com.ql.maindeer.ui.activity;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import com.ql.maindeer.QLApplication;
import com.ql.maindeer.network.AppInfoUtils;
import com.ql.maindeer.network.AppLogger;

import java.util.Set;

class AliasResultCallback implements TagAliasCallback {
    final MainActivity activity;

    AliasResultCallback(MainActivity activity) {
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
                    this.activity.handler.sendMessageDelayed(this.activity.handler.obtainMessage(1001, alias), 60000);
                    return;
                } else {
                    Log.i(MainActivity.TAG, "No network");
                    return;
                }
            default:
                logs = "Failed with errorCode = " + resultCode;
                AppLogger.e(MainActivity.TAG, logs);
                return;
        }
    }
}
