package com.qd.maindeer.core.sdk.libs.adsbase.delivery.task.base;

import android.content.Context;

/**
 * A delivery task, run with a context.
 */
public abstract class TaskBase {

    public abstract void run(Context context);
}
