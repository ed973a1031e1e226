/*
 * Checks that starting the app installs CrashHandler as the default uncaught-exception handler and
 * starts CrashHandleService. It also checks that an uncaught exception is written to crash.log and
 * then passed on to the handler that was in place before. Finally, a later run of the service
 * moves the log into a stored crash record, even without the phone-state permission.
 */
package com.ql.maindeer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.ql.maindeer.network.StoragePaths;
import com.ql.maindeer.network.crash.CrashHandler;
import com.ql.maindeer.service.CrashHandleService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** App start, crash log and its upload. */
@RunWith(RobolectricTestRunner.class)
public class AppStartupTest {

    @Test
    public void crashIsLoggedAndUploadedAtTheNextStart() throws Exception {
        // This holds before the test does anything, so the handler must have been installed while
        // Robolectric created the application for this test.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        // Application start queued a start of CrashHandleService; this takes it from the shadow's
        // list of started services.
        assertEquals(CrashHandleService.class.getName(),
                shadowOf(Flow.app()).getNextStartedService().getComponent().getClassName());

        // A one-element array lets the lambda below store the exception, since a captured local
        // must be effectively final.
        Throwable[] passedOn = new Throwable[1];
        java.lang.reflect.Field previous = CrashHandler.class.getDeclaredField("previousHandler");
        previous.setAccessible(true);
        // Replacing previousHandler through reflection sends the exception that CrashHandler
        // passes on to this recorder instead of the test runner's own handler.
        previous.set(CrashHandler.getInstance(), (Thread.UncaughtExceptionHandler) (thread, e) -> passedOn[0] = e);
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        assertEquals("boom", passedOn[0].getMessage());
        // The log name is fixed under the crash log directory; the assertion reads its whole text.
        File log = new File(StoragePaths.crashLogDir + "crash.log");
        assertTrue(new String(Files.readAllBytes(log.toPath())).contains("IllegalStateException: boom"));

        // READ_PHONE_STATE is not granted: the telephony ids are left out, the log still goes up
        shadowOf((TelephonyManager) Flow.app().getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        // Flags 0 and start id 1 stand for one ordinary start of the service.
        Robolectric.buildService(CrashHandleService.class).create().startCommand(0, 1);
        // The service deletes crash.log once its content is recorded, so the loop runs the main
        // looper until the file is gone.
        Flow.waitFor(() -> !log.exists());
        String record = new String(Files.readAllBytes(new File(Flow.app().getFilesDir(), "avoscloud/CrashLog.json").toPath()));
        assertTrue(record.contains("IllegalStateException: boom"));
        assertTrue(record.contains("\"version_code\":\"1\""));
    }
}
