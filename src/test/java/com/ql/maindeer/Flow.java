package com.ql.maindeer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.ql.maindeer.network.ActivityStack;
import com.ql.maindeer.network.PrefsManager;
import com.ql.maindeer.ui.activity.WelcomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Test support: a fresh process state, the backend stand-in, and waiting for the main looper.
 */
public class Flow {

    public static BackendServer server;

    /** Clears what a process keeps between tests, starts the backend and grants the permissions. */
    public static void setUp() throws Exception {
        setStatic(PrefsManager.class, "instance", null);
        ActivityStack.getInstance().activities.clear();
        System.clearProperty("qianlu_uuid");
        System.setProperty("umeng.update.version_code", "1");
        System.clearProperty("umeng.online.upgrade_mode");
        System.clearProperty("umeng.online.union_task_list");
        server = BackendServer.start(8089);
        grant();
    }

    public static void tearDown() {
        server.stop();
    }

    public static void grant() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper, its clock keeping pace, until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the next screen an activity starts. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null && next[0].getComponent() != null);
        return next[0];
    }

    /** Waits for the next started screen that matches. */
    public static Intent nextStartedOf(java.util.function.Predicate<Intent> match) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null && match.test(next[0]));
        return next[0];
    }

    /** Launches the app and waits for the screen that its login opens. */
    public static Intent login() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent next = nextStarted();
        assertNotNull(next.getSerializableExtra("extra_user_info"));
        return next;
    }

    /** The newest shown dialog of the given class. */
    public static <T extends Dialog> T dialog(Class<T> type) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i))) {
                return type.cast(shown.get(i));
            }
        }
        return null;
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
