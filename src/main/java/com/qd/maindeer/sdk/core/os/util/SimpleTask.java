package com.qd.maindeer.sdk.core.os.util;

import android.content.Context;

import com.qd.maindeer.sdk.core.os.task.ScheduledTask;

/**
 * A page's request for a page of points tasks at a time (ms since 1970), at once when it has
 * passed; the answer goes to the page's operation in the registered web views.
 */
public class SimpleTask extends ScheduledTask {

    public SimpleTask(Context context, String entityId, long timestamp, String operation, int index, int limit,
                      int category, int state, int order, int priority) {
        super(context, entityId, Math.max(0, timestamp - System.currentTimeMillis()), operation, index, limit, category,
                state, order, priority);
    }
}
