package com.qd.maindeer.sdk.core.libs.common.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on the main thread (post, execute, executeDelayed) or in the background (submit).
 */
public class TaskExecutor {

    private static final TaskExecutor instance = new TaskExecutor();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService background = Executors.newCachedThreadPool();

    public static TaskExecutor getInstance() {
        return instance;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Queues the task on the main thread; false when it could not be queued. */
    public boolean post(Runnable task) {
        return main.post(task);
    }

    /** The task on the main thread. */
    public void execute(Runnable task) {
        post(task);
    }

    /** The task on the main thread, after delayMs milliseconds. */
    public void executeDelayed(Runnable task, int delayMs) {
        main.postDelayed(task, delayMs);
    }

    /** The task in the background. */
    public void submit(Runnable task) {
        background.execute(task);
    }
}
