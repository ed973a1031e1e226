/*
 * Drives the main screen through the Flow helpers. A login intent starts it, push registration is
 * observed through the alias and tags fields of JPushInterface, and the drawer, the exit dialog
 * and the registration retry are checked. setUp clears those two fields before each test, so a
 * value left by an earlier test cannot satisfy the waits.
 */
package com.ql.maindeer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.ql.maindeer.Flow;
import com.ql.maindeer.R;
import com.ql.maindeer.bean.LoginData;
import com.ql.maindeer.view.dialog.MessageDialog;
import com.ql.maindeer.view.dialog.TwoButtonDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;

/** The main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        Flow.setUp();
        JPushInterface.alias = null;
        JPushInterface.tags = null;
    }

    @After
    public void tearDown() {
        Flow.tearDown();
    }

    @Test
    public void mainScreenRegistersPushShowsAlertTogglesMenuAndExits() {
        Intent intent = Flow.login();
        // An alert extra on the start intent is expected to appear at once as the text of a
        // MessageDialog.
        intent.putExtra("alert", "Hello from push");
        MainActivity main = Flow.start(MainActivity.class, intent);
        assertEquals("Hello from push", ((TextView) Flow.dialog(MessageDialog.class).findViewById(R.id.dialog_message_tv_message)).getText().toString());
        // Registration is not finished when start returns, so the test waits until both alias and
        // tags are set. The alias must be the logged-in user's id as text, and the only tag must
        // be official.
        Flow.waitFor(() -> JPushInterface.alias != null && JPushInterface.tags != null);
        LoginData user = (LoginData) intent.getSerializableExtra("extra_user_info");
        assertEquals(String.valueOf(user.getId()), JPushInterface.alias);
        assertEquals(Collections.singleton("official"), JPushInterface.tags);

        DrawerLayout drawer = main.findViewById(R.id.main_drawer);
        main.findViewById(R.id.home_actionbar_menu_layout).performClick();
        // The drawer opens with an animation, so the main looper's clock is advanced one second
        // before the drawer state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        main.toggleSlidingMenu();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        // A second screen is opened so the exit can be seen to finish it as well as the main
        // screen.
        WebViewActivity page = Flow.start(WebViewActivity.class, new Intent().putExtra("extra_web_url", "http://127.0.0.1/"));
        main.onBackPressed();
        // The first back press is answered with the dialog's confirm button, which must leave the
        // main screen running. The second back press uses the first of the three buttons, which
        // must finish both the main screen and the web page.
        Flow.dialog(TwoButtonDialog.class).findViewById(R.id.dialog_one_bt_confirm).performClick();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        Flow.dialog(TwoButtonDialog.class).findViewById(R.id.dialog_three_bt_first).performClick();
        assertTrue(main.isFinishing());
        assertTrue(page.isFinishing());
    }

    @Test
    public void timedOutRegistrationRetriesAfterAMinuteOnlyWhileOnline() {
        MainActivity main = Flow.start(MainActivity.class, Flow.login());
        Flow.waitFor(() -> JPushInterface.alias != null);
        // The alias from the first registration is cleared, so that only a retried call can set it
        // again.
        JPushInterface.alias = null;
        // The callback receives code 6002 for alias 10001. The retry must not come sooner than a
        // minute: the alias is still null after 59 seconds and is back after 61.
        main.aliasCallback.gotResult(6002, "10001", null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals(null, JPushInterface.alias);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("10001", JPushInterface.alias);

        ConnectivityManager connectivity = (ConnectivityManager) Flow.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the same code on the tag callback must not schedule message 1002
        // on the activity's handler.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main.tagCallback.gotResult(6002, null, Collections.singleton("official"));
        assertFalse(main.handler.hasMessages(1002));
    }
}
