package com.qd.maindeer.sdk.core.os.task;

import android.content.Context;

import com.qd.maindeer.os.task.ConfiguredTask;
import com.qd.maindeer.sdk.points.libs.adsbase.js.manager.WebViewRegistry;

/**
 * A page's request for a page of points tasks, sent after its delay (ms); the answer goes to the
 * page's function in the registered web views.
 */
public class ScheduledTask extends ConfiguredTask {

    private final String type;
    private final long delay;
    private final String callback;

    public ScheduledTask(Context context, String type, long delay, String callback, int page, int size, int category,
                         int state, int order, int priority) {
        super(context, page, size, category, state, order, priority);
        this.type = type;
        this.delay = delay;
        this.callback = callback;
    }

    @Override
    protected void onStart() {
        if (delay > 0) {
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    protected void process(String result) {
        WebViewRegistry.getInstance().execute(type, "javascript:" + callback + "(" + result + ");");
    }

    /** An empty answer gives the page nothing. */
    @Override
    protected void onSuccess() {
    }

    @Override
    protected void onFinish() {
    }
}
