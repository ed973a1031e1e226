/*
 * Covers three smaller screens started through Flow. These are the intro pager and its hand-off to
 * the main screen, the activity web page and how it treats links, and the union task list, built
 * either from defaults or from an online config. The online config is supplied as a system
 * property before the screen starts.
 */
package com.ql.maindeer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ql.maindeer.Flow;
import com.ql.maindeer.R;
import com.ql.maindeer.bean.LoginData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Intro, activity page, union tasks. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void setUp() throws Exception {
        Flow.setUp();
    }

    @After
    public void tearDown() {
        Flow.tearDown();
    }

    @Test
    public void introShowsFourGuidePagesThenTheMainScreen() {
        Intent first = Flow.login();
        IntroActivity intro = Flow.start(IntroActivity.class, first);
        ViewPager pager = intro.findViewById(R.id.intro_pager);
        assertEquals(4, pager.getAdapter().getCount());
        int[] guides = {R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3, R.mipmap.guide_4};
        // Pages are checked from 0 to 3 against guides[page]. Each page's fragment is reached
        // through instantiateItem, and its image must have been created from that guide's resource
        // id.
        for (int page = 0; page < 4; page++) {
            pager.setCurrentItem(page, false);
            ImageView image = ((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, page))
                    .getView().findViewById(R.id.guide_page_image);
            assertEquals(guides[page], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
        // The done button must start MainActivity for the same user id that the intro's own intent
        // carried, and it must finish the intro.
        intro.findViewById(R.id.intro_done).performClick();
        Intent main = Flow.nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(((LoginData) first.getSerializableExtra("extra_user_info")).getId(),
                ((LoginData) main.getSerializableExtra("extra_user_info")).getId());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void activityPageLoadsItsUrlAndEveryLinkInPlace() {
        ActivitiesDialogActivity page = Flow.start(ActivitiesDialogActivity.class,
                new Intent().putExtra("extra_activity_url", "http://127.0.0.1:8089/page/activity.html"));
        WebView web = page.findViewById(R.id.activity_web_view);
        assertEquals("http://127.0.0.1:8089/page/activity.html", shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Returning true means the client deals with the link itself. The market link is then
        // expected as the view's last loaded url, so it loads in the same view.
        assertTrue(client.shouldOverrideUrlLoading(web, "market://details?id=x"));
        assertEquals("market://details?id=x", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void unionTasksComeFromTheOnlineConfigOrTheDefaults() {
        Flow.login();
        // With no online property set, the list falls back to five rows, and the first row is
        // named Activity tasks.
        UnionTaskActivity defaults = Flow.start(UnionTaskActivity.class, new Intent().putExtra("extra_title", "Union tasks"));
        assertEquals("Union tasks", defaults.getTitle().toString());
        ListView list = defaults.findViewById(R.id.union_task_list);
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("Activity tasks", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.item_home_default_tv_name)).getText().toString());

        // The online config lists two tasks. Only the one with show 1 may appear, and its adId of
        // 3 is expected to give the orange union icon.
        System.setProperty("umeng.online.union_task_list",
                "{\"d\":[{\"show\":1,\"adId\":3,\"depict\":\"Try a game\"},{\"show\":0,\"adId\":1,\"depict\":\"Hidden\"}]}");
        Flow.login();
        UnionTaskActivity online = Flow.start(UnionTaskActivity.class, new Intent().putExtra("extra_title", "Union tasks"));
        list = online.findViewById(R.id.union_task_list);
        assertEquals(1, list.getAdapter().getCount());
        ImageView icon = list.getAdapter().getView(0, null, list).findViewById(R.id.item_imageview_icon);
        assertEquals(R.mipmap.union_orange, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
