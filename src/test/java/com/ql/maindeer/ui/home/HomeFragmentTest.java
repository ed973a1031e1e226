/*
 * Exercises the home fragment against the local backend at port 8089. It checks the dashboard
 * header and grid filled from the index reply, the pages that their entries open, a drag that
 * reloads the index, and the bind dialog shown after login with its checks and outcomes. home()
 * starts the main screen and waits until the index reply has a menu. register() logs a second
 * device in over HTTP, so a bind can name a real inviter.
 */
package com.ql.maindeer.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ql.maindeer.Flow;
import com.ql.maindeer.R;
import com.ql.maindeer.bean.IndexInfoData;
import com.ql.maindeer.ui.activity.ActivitiesDialogActivity;
import com.ql.maindeer.ui.activity.MainActivity;
import com.ql.maindeer.ui.activity.UnionTaskActivity;
import com.ql.maindeer.ui.activity.WebViewActivity;
import com.ql.maindeer.ui.adapter.ActivityViewHolder;
import com.ql.maindeer.ui.adapter.DefaultViewHolder;
import com.ql.maindeer.view.dialog.InputDialog;
import com.ql.maindeer.view.dialog.MessageDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Home and account binding. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Every page url the dashboard opens is expected to start with this base.
     */
    private static final String BASE = "http://127.0.0.1:8089/page/";

    @Before
    public void setUp() throws Exception {
        Flow.setUp();
    }

    @After
    public void tearDown() {
        Flow.tearDown();
    }

    private static HomeFragment home() {
        MainActivity main = Flow.start(MainActivity.class, Flow.login());
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content);
        // Waiting for the menu means the header and grid were filled from the index reply before
        // any assertion reads them.
        Flow.waitFor(() -> home.indexInfo.getMenu() != null);
        return home;
    }

    /**
     * Reads one string extra from the next activity that Flow recorded as started.
     */
    private static String openedUrl(String extra) {
        Intent next = Flow.nextStarted();
        return next.getStringExtra(extra);
    }

    @Test
    public void homeShowsTheDashboardAndOpensItsEntries() {
        HomeFragment home = home();
        // A new user has no earnings today and no sons, so the header must read No income today
        // and the dynamic dot must be hidden.
        assertEquals("No income today", ((TextView) home.getView().findViewById(R.id.header_earnings_text)).getText().toString());
        assertEquals(View.GONE, home.getView().findViewById(R.id.header_dynamic_point).getVisibility());
        RecyclerView grid = home.recyclerView;
        // There are five grid items. Position 1 is the union task entry with a count of 5,
        // position 2 shows no count, position 3 shows a dot image, and position 4 is an activity
        // item.
        assertEquals(5, grid.getAdapter().getItemCount());
        DefaultViewHolder tasks = (DefaultViewHolder) grid.findViewHolderForAdapterPosition(1);
        assertEquals("Union tasks", tasks.nameText.getText().toString());
        assertEquals("5", tasks.dotText.getText().toString());
        assertEquals(View.GONE, ((DefaultViewHolder) grid.findViewHolderForAdapterPosition(2)).dotText.getVisibility());
        assertEquals(View.VISIBLE, ((DefaultViewHolder) grid.findViewHolderForAdapterPosition(3)).dotImage.getVisibility());
        assertTrue(grid.findViewHolderForAdapterPosition(4) instanceof ActivityViewHolder);

        // The union entry must start UnionTaskActivity titled Union tasks. The entry at position 2
        // and the three header links each open a page under BASE.
        tasks.itemView.performClick();
        Intent union = Flow.nextStarted();
        assertEquals(UnionTaskActivity.class.getName(), union.getComponent().getClassName());
        assertEquals("Union tasks", union.getStringExtra("extra_title"));
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(BASE + "signin.html", openedUrl("extra_web_url"));
        home.getView().findViewById(R.id.header_link_layout_base).performClick();
        Intent prentice = Flow.nextStarted();
        assertEquals(WebViewActivity.class.getName(), prentice.getComponent().getClassName());
        assertEquals(BASE + "prentice.html", prentice.getStringExtra("extra_web_url"));
        home.getView().findViewById(R.id.header_link_layout_second).performClick();
        assertEquals(BASE + "deposit_list.html", openedUrl("extra_web_url"));
        home.getView().findViewById(R.id.header_link_layout_third).performClick();
        assertEquals(BASE + "dynamic.html", openedUrl("extra_web_url"));

        // A drag at x 100 from y 10 to y 300 over 200 ms moves down the grid. The test then waits
        // until indexInfo has been replaced by a new object, which shows that the index was
        // fetched again.
        IndexInfoData before = home.indexInfo;
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, 200, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 100, 300, 0));
        Flow.waitFor(() -> home.indexInfo != before);
        assertNotSame(before, home.indexInfo);
    }

    @Test
    public void bindingChecksTheInputAndOpensTheActivityPageAfterSuccess() throws Exception {
        // The inviter is registered before the home screen starts, so it already exists as another
        // user when its id is typed.
        String inviter = register("inviter-device");
        HomeFragment home = home();
        InputDialog bind = Flow.dialog(InputDialog.class);
        // The bind dialog opens with a confirm step, and pressing confirm must reveal the input
        // panel.
        bind.findViewById(R.id.dialog_one_bt_confirm).performClick();
        assertEquals(View.VISIBLE, bind.findViewById(R.id.dialog_input_panel).getVisibility());
        EditText account = bind.findViewById(R.id.dialog_input_et_account);
        // Non-digit input must produce its toast with no waiting. The id 99999 goes out and comes
        // back as an unknown user, and the dialog must stay open.
        account.setText("abc");
        bind.findViewById(R.id.dialog_input_bt_submit).performClick();
        assertEquals("Please enter a numeric ID", ShadowToast.getTextOfLatestToast());
        account.setText("99999");
        bind.findViewById(R.id.dialog_input_bt_submit).performClick();
        Flow.waitFor(() -> "No user with the id 99999".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(bind.isShowing());

        account.setText(inviter);
        bind.findViewById(R.id.dialog_input_bt_submit).performClick();
        Flow.waitFor(() -> Flow.dialog(MessageDialog.class) != null);
        MessageDialog result = Flow.dialog(MessageDialog.class);
        // A bind that names an inviter must report 2 in the message dialog. The cancel path in the
        // next test reports 1.
        assertEquals("2", ((TextView) result.findViewById(R.id.dialog_message_tv_message)).getText().toString());
        // Confirming the result must open BASE + activity.html in ActivitiesDialogActivity.
        result.findViewById(R.id.dialog_one_bt_confirm).performClick();
        Intent page = Flow.nextStarted();
        assertEquals(ActivitiesDialogActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(BASE + "activity.html", page.getStringExtra("extra_activity_url"));
        // the bind renewed the session: the reload sends the new cookie
        Flow.waitFor(() -> home.indexInfo.getBound() == 1);
    }

    @Test
    public void cancellingTheBindDialogBindsWithoutInviter() {
        home();
        // Cancelling the input binds with no inviter, and the result dialog must then show 1.
        Flow.dialog(InputDialog.class).findViewById(R.id.dialog_input_bt_cancel).performClick();
        Flow.waitFor(() -> Flow.dialog(MessageDialog.class) != null);
        assertEquals("1", ((TextView) Flow.dialog(MessageDialog.class).findViewById(R.id.dialog_message_tv_message)).getText().toString());
    }

    /** Registers another device's user with the backend; returns its id. */
    static String register(String device) throws Exception {
        // Posts the form cid=<device> to /login and reads the whole reply. The greedy regex keeps
        // the digits of the last "id": followed by a number, so a reply ending in
        // "name":"user10002","id":10002}} gives 10002. The quoted ssid value does not match. A
        // reply with no such field comes back unchanged.
        HttpURLConnection login = (HttpURLConnection) new URL("http://127.0.0.1:8089/login").openConnection();
        login.setDoOutput(true);
        try (OutputStream out = login.getOutputStream()) {
            out.write(("cid=" + device).getBytes());
        }
        String body = new String(login.getInputStream().readAllBytes());
        return body.replaceAll(".*\"id\":([0-9]+).*", "$1");
    }
}
