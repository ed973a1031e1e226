/*
 * Keeps a process-wide stack of the activities that screens push and pop. finishAll finishes every
 * tracked activity. exitApp calls finishAll, then the sign-off helper, and can end the process.
 */
package com.ql.maindeer.network;

import android.app.Activity;
import android.content.Context;

import com.ql.maindeer.sdk.UmengHelper;

import java.util.Stack;

public class ActivityStack {

    //管理Activity栈的类
    public static ActivityStack instance = new ActivityStack();
    /**
     * Public and mutable; push recreates it if it was set to null, while pop and finishAll expect
     * it to be non-null.
     */
    public Stack<Activity> activities = new Stack<>();

    /**
     * activity堆栈管理类
     *
     * @return the instance
     */
    public static ActivityStack getInstance() {
        synchronized (instance) {
            if (instance == null)
                instance = new ActivityStack();
        }
        return instance;
    }

    /**
     * 添加引用到栈中
     *
     * @param activity the activity
     */
    public void push(Activity activity) {
        if (activities == null) {
            activities = new Stack<>();
        }
        activities.add(activity);
    }

    /**
     * 从栈中删除引用
     *
     * @param activity the activity
     */
    public void pop(Activity activity) {
        if (activity != null)
            activities.remove(activity);
    }

    /**
     * finish栈中所有的activity
     */
    public void finishAll() {
        // The size is read once, and null entries are skipped. The stack is cleared afterwards so
        // that finished activities are not kept referenced.
        for (int i = 0, size = activities.size(); i < size; i++) {
            if (null != activities.get(i)) {
                activities.get(i).finish();
            }
        }
        activities.clear();
    }

    /**
     * 清除缓存，关闭应用
     *
     * @param context the context
     * @param isBack  为true时不手动结束进程
     */
    public void exitApp(Context context, Boolean isBack) {
        // An exception from finishing or signing off is only printed. The finally block still
        // runs, so when isBack is false, System.exit(0) ends the process even after a failure.
        try {
            // 注销监听，结束所有activity
            finishAll();
            UmengHelper.onUserSignOff();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (!isBack) {
                System.exit(0);
            }
        }
    }
}
