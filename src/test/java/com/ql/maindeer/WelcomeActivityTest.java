package com.ql.maindeer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.ql.maindeer.ui.activity.IntroActivity;
import com.ql.maindeer.ui.activity.MainActivity;
import com.ql.maindeer.ui.activity.WelcomeActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;

/** The launch screen. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void setUp() throws Exception {
        Flow.setUp();
    }

    @After
    public void tearDown() {
        // Stops the backend, which refusedLoginAndNetworkErrorShowTheRetryDialog restarts so that
        // this call has a server to stop.
        Flow.tearDown();
    }

    private static Dialog dialog() {
        // Returns null when no dialog has been shown in this test.
        return ShadowDialog.getLatestDialog();
    }

    private static String title() {
        // Fails with a NullPointerException if the latest dialog has no view with this id, for
        // example an AlertDialog.
        return ((TextView) dialog().findViewById(R.id.dialog_three_tv_title)).getText().toString();
    }

    @Test
    public void firstLoginOpensIntroAndLaterOnesTheMainScreen() {
        assertEquals(IntroActivity.class.getName(), Flow.login().getComponent().getClassName());
        // The second launch in the same process opens MainActivity, so the first login changes
        // what the next one does.
        assertEquals(MainActivity.class.getName(), Flow.login().getComponent().getClassName());
    }

    @Test
    public void permissionDialogAsksAgainUntilGrantedOrExits() {
        shadowOf(Flow.app()).denyPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals("Permissions needed", title());
        // The confirm button of the explanation dialog makes the activity request the permissions;
        // the shadow records that request.
        dialog().findViewById(R.id.dialog_one_bt_confirm).performClick();
        String[] asked = shadowOf(welcome).getLastRequestedPermission().requestedPermissions;
        assertEquals(2, asked.length);
        // 23 is the request code the activity is given back. One denial out of two is enough to
        // show the same dialog again.
        welcome.onRequestPermissionsResult(23, asked, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertTrue(dialog().isShowing());
        assertEquals("Permissions needed", title());

        // The permissions are granted on the application before the result is delivered, so any
        // check the activity makes beyond the result array also passes.
        Flow.grant();
        welcome.onRequestPermissionsResult(23, asked, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(IntroActivity.class.getName(), Flow.nextStarted().getComponent().getClassName());

        shadowOf(Flow.app()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        WelcomeActivity second = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // With one permission denied, the first button of the dialog ends the launch and the
        // activity finishes.
        dialog().findViewById(R.id.dialog_three_bt_first).performClick();
        assertTrue(second.isFinishing());
    }

    @Test
    public void simulatorOnlyShowsTheToast() {
        // A fingerprint of this generic SDK form makes the app see the device as a simulator.
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:9/PSR1/1:userdebug/dev-keys");
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // The toast appears after the looper runs, not during setup, so the test waits for it.
        Flow.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("QianLu does not run on a simulator.", ShadowToast.getTextOfLatestToast());
        assertNull(dialog());
        // Neither a dialog nor a started screen follows the toast: the launch stops there.
        assertNull(shadowOf(Flow.app()).getNextStartedActivity());
    }

    @Test
    public void offlineShowsRetryDialogAndRetryGoesOnOnceOnline() {
        ConnectivityManager connectivity = (ConnectivityManager) Flow.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The original network info is kept so that the test can put the device back online.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes the device look offline when the activity checks at launch.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertEquals("Network unavailable", title());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // The single button retries. Because the network is back, the retry goes on to login and
        // the intro screen.
        dialog().findViewById(R.id.dialog_three_bt_single).performClick();
        assertEquals(IntroActivity.class.getName(), Flow.nextStarted().getComponent().getClassName());
    }

    @Test
    public void updateNotNowLogsInOrExitsWhenForced() {
        // Version code 2 makes the update check report a newer version.
        System.setProperty("umeng.update.version_code", "2");
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Flow.waitFor(() -> dialog() instanceof AlertDialog);
        // The pending update is stored as a flag in the app's preferences.
        assertTrue(Flow.app().getSharedPreferences("qianlu_sp", 0).getBoolean("sp_is_update", false));
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(IntroActivity.class.getName(), Flow.nextStarted().getComponent().getClassName());

        // Upgrade mode 1 turns the same prompt into a forced update.
        System.setProperty("umeng.online.upgrade_mode", "1");
        WelcomeActivity forced = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The dismissed dialog from the first launch is still an AlertDialog, so isShowing is
        // needed to wait for the new prompt.
        Flow.waitFor(() -> dialog() instanceof AlertDialog && dialog().isShowing());
        // the union task list, synced beside it, keeps its own key
        assertTrue(Flow.app().getSharedPreferences("qianlu_sp", 0).getBoolean("sp_is_update_now", false));
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Declining a forced update finishes the activity, which may happen only after the looper
        // runs.
        Flow.waitFor(forced::isFinishing);
    }

    @Test
    public void refusedLoginAndNetworkErrorShowTheRetryDialog() throws Exception {
        // With the backend stopped, the login request fails at the network level and the dialog
        // title is plain "Login failed".
        Flow.server.stop();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Flow.waitFor(() -> dialog() != null && dialog().isShowing() && title().equals("Login failed"));

        // A replacement server on the backend's port answers every path with a body whose only
        // field is c=5.
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 8089), 0);
        refusing.createContext("/", exchange -> {
            byte[] body = "{\"c\":5}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        refusing.start();
        try {
            dialog().findViewById(R.id.dialog_three_bt_single).performClick();
            // The code the server sends is appended after a semicolon, so c=5 gives "Login
            // failed;5".
            Flow.waitFor(() -> dialog() != null && dialog().isShowing() && title().equals("Login failed;5"));
            // A refused login starts no screen.
            assertFalse(shadowOf(Flow.app()).getNextStartedActivity() != null);
        } finally {
            refusing.stop(0);
            // The backend is started again so that tearDown still has a running server to stop.
            Flow.server = backend.BackendServer.start(8089);
        }
    }
}
