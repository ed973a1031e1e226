/*
 * Defines a fixed run order for a points task: onStart, then an isValid check, then a request. An
 * empty response leads to onSuccess and a non-empty one to process, and onFinish always runs last.
 * Each outcome is logged through TaskEventLogger under the subclass's channel.
 */
package com.qd.maindeer.os.task;

import android.content.Context;

import com.qd.maindeer.sdk.core.libs.common.util.StringUtils;
import com.qd.maindeer.sdk.core.libs.runtime.log.TaskEventLogger;
import com.qd.maindeer.points.os.config.ConfigStrings;

/**
 * Base class for points operations.
 */
public abstract class BaseTask {
    protected Context context;

    /**
     * If getApplicationContext throws, for example on a null argument, the given context is kept
     * as it is, which may then be null.
     */
    public BaseTask(final Context c) {
        try {
            context = c.getApplicationContext();
        } catch (final Exception e) {
            context = c;
        }
    }

    public void execute() {
        final long start = System.currentTimeMillis();

        long end;
        try {
            onStart();

            if (isValid()) {
                String response;

                final long requestStartTime = System.currentTimeMillis();
                response = request();

                if (StringUtils.isEmpty(response)) {
                    TaskEventLogger.logResult(ConfigStrings.getEmptyResultEvent(), getChannel());
                    end = System.currentTimeMillis();
                    onSuccess();

                } else {
                    TaskEventLogger.logAction(ConfigStrings.getResultEvent(),getChannel());

                    end = System.currentTimeMillis();
                    process(response);
                }
            } else {
                TaskEventLogger.logResult(ConfigStrings.getInvalidParamsEvent(), getChannel());
            }
        } catch (final Throwable ignored) {
        } finally {
            // onFinish runs even when onStart, isValid, request or process throws, because every
            // throwable is swallowed before it.
            onFinish();
        }
    }

    protected abstract void process(String result);

    protected abstract boolean isValid();

    protected abstract String getChannel();

    protected abstract String request();

    protected abstract void onSuccess();

    protected abstract void onStart();

    protected abstract void onFinish();

}
