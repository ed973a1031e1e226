package com.ql.maindeer.network.crash;

import android.content.Intent;

import com.ql.maindeer.QLApplication;
import com.ql.maindeer.network.DeviceUtils;
import com.ql.maindeer.network.StoragePaths;
import com.ql.maindeer.service.CrashHandleService;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Writes an uncaught crash to StoragePaths.crashLogDir + "crash.log", where CrashHandleService
 * finds it on the next start, then passes the crash on to the handler that was in place before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler instance = new CrashHandler();

    private Thread.UncaughtExceptionHandler previousHandler;

    public static CrashHandler getInstance() {
        return instance;
    }

    /**
     * Becomes the default handler and starts CrashHandleService, which uploads a log left by an
     * earlier run.
     */
    public void install() {
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
        QLApplication app = QLApplication.getInstance();
        app.startService(new Intent(app, CrashHandleService.class));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        StringWriter trace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(trace));
        DeviceUtils.writeBytes(trace.toString().getBytes(), StoragePaths.crashLogDir + "crash.log");
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
