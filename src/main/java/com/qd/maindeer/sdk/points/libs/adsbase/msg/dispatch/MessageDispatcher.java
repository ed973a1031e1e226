/*
 * Posts a long toast with an order's message to the main thread, using the application context; an
 * order without a message shows nothing.
 */
package com.qd.maindeer.sdk.points.libs.adsbase.msg.dispatch;

import android.content.Context;
import android.widget.Toast;

import com.qd.maindeer.sdk.core.libs.common.thread.TaskExecutor;

/**
 * Shows order messages while another app is in front: as a system toast, which shows over it.
 */
public class MessageDispatcher {

    private final Context context;

    private MessageDispatcher(Context context) {
        // Keeps the application context, so no activity is held by a pending toast.
        this.context = context.getApplicationContext();
    }

    public static MessageDispatcher getInstance(Context context) {
        return new MessageDispatcher(context);
    }

    public void dispatch(final OrderMessage message) {
        if (message.message != null) {
            // Posting to the main thread lets dispatch be called from a background thread, such as
            // the points check's.
            TaskExecutor.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, message.message, Toast.LENGTH_LONG).show();
                }
            });
        }
    }
}
