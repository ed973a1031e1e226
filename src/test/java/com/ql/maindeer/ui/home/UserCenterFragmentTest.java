/*
 * Checks the side menu fragment of the main screen. Its header must show the logged-in user and
 * the figures from the index reply, its rows and shortcut icon open pages under BASE, and its
 * update row shows a badge and runs an update check. Position 0 of the ListView is the header, so
 * the menu rows start at 1.
 */
package com.ql.maindeer.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ql.maindeer.Flow;
import com.ql.maindeer.R;
import com.ql.maindeer.network.PrefsManager;
import com.ql.maindeer.ui.activity.MainActivity;
import com.ql.maindeer.view.dialog.InputDialog;
import com.ql.maindeer.view.dialog.ThreeButtonDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The side menu. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterFragmentTest {

    private static final String BASE = "http://127.0.0.1:8089/page/";

    @Before
    public void setUp() throws Exception {
        Flow.setUp();
    }

    @After
    public void tearDown() {
        Flow.tearDown();
    }

    private static String text(View header, int id) {
        return ((TextView) header.findViewById(id)).getText().toString();
    }

    @Test
    public void sideMenuShowsTheUserAndOpensItsRows() {
        MainActivity main = Flow.start(MainActivity.class, Flow.login());
        UserCenterFragment menu = (UserCenterFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_menu);
        ListView list = menu.getListView();
        View header = list.getAdapter().getView(0, null, list);
        // A fresh login is expected to be user 10001, with the name user10001.
        assertEquals("user10001", text(header, R.id.header_user_center_name_text));
        assertEquals("ID: 10001", text(header, R.id.header_user_center_id_text));

        // The bind dialog appears after login. Cancelling it completes a bind with no inviter,
        // after which the header must read 1.00 income, 0 sons and 0.00 on the second link.
        Flow.waitFor(() -> Flow.dialog(InputDialog.class) != null);
        Flow.dialog(InputDialog.class).findViewById(R.id.dialog_input_bt_cancel).performClick();
        Flow.waitFor(() -> text(header, R.id.header_user_center_income_text).equals("1.00"));
        assertEquals("0", text(header, R.id.header_user_center_sons_text));
        assertEquals("0.00", text(header, R.id.header_link_layout_second));

        // pages[row - 1] is the page that each row opens. Row 3 holds null because it runs the
        // update check instead, and that check is tried separately below.
        String[] pages = {"user.html", "service.html", null, "about.html", "partner.html", "checkout.html"};
        for (int row = 1; row <= 6; row++) {
            if (pages[row - 1] != null) {
                // The position and id are both the row index, and no view is passed.
                list.performItemClick(null, row, row);
                Intent page = Flow.nextStarted();
                assertEquals(BASE + pages[row - 1], page.getStringExtra("extra_web_url"));
            }
        }
        header.findViewById(R.id.header_user_center_shortcut_icon).performClick();
        assertEquals(BASE + "qrcode.html", Flow.nextStarted().getStringExtra("extra_web_url"));

        // With no update known, row 3 must show a ThreeButtonDialog titled Up to date with a
        // single OK button.
        list.performItemClick(null, 3, 3);
        ThreeButtonDialog upToDate = (ThreeButtonDialog) ShadowDialog.getLatestDialog();
        assertEquals("Up to date", ((TextView) upToDate.findViewById(R.id.dialog_three_tv_title)).getText().toString());
        assertEquals("OK", ((TextView) upToDate.findViewById(R.id.dialog_three_bt_single)).getText().toString());
    }

    @Test
    public void updateRowShowsItsBadgeAndRunsTheUpdateCheckWhenAnUpdateIsKnown() {
        MainActivity main = Flow.start(MainActivity.class, Flow.login());
        UserCenterFragment menu = (UserCenterFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_menu);
        ListView list = menu.getListView();
        // The sp_is_update flag is stored after the menu exists. Row 3 must then show its badge
        // and row 2 must not.
        PrefsManager.getInstance(main).putBoolean("sp_is_update", true);
        assertEquals(View.VISIBLE, list.getAdapter().getView(3, null, list).findViewById(R.id.item_menu_tv_badge).getVisibility());
        assertEquals(View.GONE, list.getAdapter().getView(2, null, list).findViewById(R.id.item_menu_tv_badge).getVisibility());

        // With version code 2 supplied through the system property, clicking row 3 must lead to a
        // showing AlertDialog.
        System.setProperty("umeng.update.version_code", "2");
        list.performItemClick(null, 3, 3);
        Flow.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        update.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // "Not now" here is the agent's own: no login, no second main screen
        long end = System.currentTimeMillis() + 2000;
        // The loop runs for two seconds of wall-clock time and idles the main looper on each pass.
        // Any work posted by the negative button therefore runs, and it would show up as a started
        // activity.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(main.getApplication()).getNextStartedActivity());
        }
    }
}
