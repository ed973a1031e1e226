package com.qd.maindeer.sdk.core.libs.runtime;

import com.qd.maindeer.os.task.BaseTask;
import com.qd.maindeer.sdk.core.libs.common.thread.TaskExecutor;

/**
 * Runs work in the background.
 */
public class TaskRunner {

    public static void execute(Runnable task) {
        TaskExecutor.getInstance().submit(task);
    }

    /** Runs the task's request in the background. */
    public static void submit(final BaseTask task) {
        execute(new Runnable() {
            @Override
            public void run() {
                task.execute();
            }
        });
    }
}
