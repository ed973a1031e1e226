/*
 * Application subclass that saves itself as a static instance when the process starts. It then
 * installs the crash handler, starts JPush and initializes LeanCloud, in that order.
 */
package com.ql.maindeer;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.avos.avoscloud.AVOSCloud;
import com.ql.maindeer.network.crash.CrashHandler;
import com.ql.maindeer.offerwall.OfferKeys;

public class QLApplication extends Application {

    protected static QLApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();

        // initLeanCloud passes this static field to AVOSCloud, so it must be assigned before the
        // init calls below.
        instance = this;  // important to init.

        // 捕获系统异常
        initStorage();
        initJPush();

        // LeanCloud
        initLeanCloud();
    }

    public static QLApplication getInstance() {
        synchronized (QLApplication.class) {
            if (instance == null) {
                instance = new QLApplication();
            }
        }
        return instance;
    }

    public void initStorage() {
        // 捕获系统异常
        CrashHandler.getInstance().install();

    }

    public void initLeanCloud() {
        // Depends on instance already being set by onCreate rather than being passed this.
        AVOSCloud.initialize(instance,
                OfferKeys.getLeanCloudAppId(),
                OfferKeys.getLeanCloudAppKey());
    }

    public void initJPush() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
    }

}
