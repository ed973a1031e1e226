/*
 * Runs on the main looper and performs the delayed push retries that the alias and tag result
 * callbacks post after a timeout. Message 1001 carries an alias string and 1002 a tag set. Each
 * case records in preferences that the registration was attempted, then registers again with the
 * matching callback, so a further timeout posts another message.
 */
package com.ql.maindeer.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

import com.ql.maindeer.QLApplication;
import com.ql.maindeer.network.AppLogger;

import java.util.Set;

class MainMessageHandler extends Handler {
    final MainActivity activity;

    MainMessageHandler(MainActivity activity, Looper mainLooper) {
        super(mainLooper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1001:
                AppLogger.i(MainActivity.TAG, "Set alias in handler -- " + msg.obj);
                this.activity.prefs.putBoolean("sp_jpush_alias", true);
                JPushInterface.setAliasAndTags(QLApplication.getInstance(), (String) msg.obj, null, this.activity.aliasCallback);
                return;
            case 1002:
                AppLogger.i(MainActivity.TAG, "Set tag in handler -- " + msg.obj);
                this.activity.prefs.putBoolean("sp_jpush_tag", true);
                JPushInterface.setAliasAndTags(QLApplication.getInstance(), null, (Set) msg.obj, this.activity.tagCallback);
                return;
            default:
                // Any other message code is only logged.
                AppLogger.d(MainActivity.TAG, "Unhandled msg -- " + msg.what);
                return;
        }
    }
}
