/*
 * Tests the web page screen, opened directly with Robolectric instead of through Flow. It checks
 * the navigation client's rules, saving a long-pressed image through the context menu, and the
 * share call that page scripts make through the JavaScript bridge named android. Native graphics
 * mode makes bitmap decoding real, so the valid image can be told from the short broken data.
 * setUp sets PrefsManager's static instance field to null before each test.
 */
package com.ql.maindeer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.webkit.WebView;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.ql.maindeer.Flow;
import com.ql.maindeer.R;
import com.ql.maindeer.network.StoragePaths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;

/** The web page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebViewActivityTest {

    private static final String PAGE = "http://127.0.0.1:8089/page/user.html";
    /**
     * A complete image given as a data URL, so saving it needs no network.
     */
    private static final String PNG = "data:image/png;base64,"
            + "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC";

    @Before
    public void setUp() throws Exception {
        Flow.setStatic(com.ql.maindeer.network.PrefsManager.class, "instance", null);
    }

    /**
     * setup() takes the activity through create, start and resume, with the page url passed as
     * extra_web_url.
     */
    private static WebViewActivity open(String url) {
        return Robolectric.buildActivity(WebViewActivity.class,
                new Intent(Flow.app(), WebViewActivity.class).putExtra("extra_web_url", url)).setup().get();
    }

    @Test
    public void pageLoadsWithTheNavigationRules() {
        WebViewActivity screen = open(PAGE);
        WebView web = screen.findViewById(R.id.web_view);
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        // While the page loads, network images are blocked and active is true. onPageFinished must
        // lift the block and clear active.
        assertTrue(web.getSettings().getBlockNetworkImage());
        assertTrue(screen.active);

        WebViewNavigationClient client = (WebViewNavigationClient) shadowOf(web).getWebViewClient();
        client.onPageFinished(web, PAGE);
        assertFalse(web.getSettings().getBlockNetworkImage());
        assertFalse(screen.active);
        // An https link stays in the view. A weixin link must leave the app as an ACTION_VIEW
        // intent, and the asset close.html must finish the screen.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://example.org/next"));
        assertEquals("https://example.org/next", shadowOf(web).getLastLoadedUrl());
        client.shouldOverrideUrlLoading(web, "weixin://dl/chat");
        assertEquals(Intent.ACTION_VIEW, shadowOf(Flow.app()).getNextStartedActivity().getAction());
        client.shouldOverrideUrlLoading(web, "file:///android_asset/close.html");
        assertTrue(screen.isFinishing());
    }

    private static MenuItem longPressImage(WebViewActivity screen, String url) {
        WebView web = screen.findViewById(R.id.web_view);
        // An image hit test result for the url makes onCreateContextMenu act as on a long press of
        // that image. The first menu item must be Save image.
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, url));
        ContextMenuBuilder menu = new ContextMenuBuilder(screen);
        screen.onCreateContextMenu(menu, web, null);
        assertEquals("Save image", menu.getItem(0).getTitle().toString());
        return menu.getItem(0);
    }

    @Test
    public void longPressOnAnImageSavesIt() {
        WebViewActivity screen = open(PAGE);
        MenuItem save = longPressImage(screen, PNG);
        assertTrue(((com.android.internal.view.menu.MenuItemImpl) save).invoke());
        // The outcome is read from the toast, which is waited for because it need not appear at
        // once.
        Flow.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Image saved", ShadowToast.getTextOfLatestToast());
        // Exactly one file must exist in the share image directory, named img_ followed by digits
        // and .png, such as img_123.png.
        File[] saved = new File(StoragePaths.shareImageDir).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("img_[0-9]+\\.png"));

        // The toast record is cleared so the next wait sees only the new toast. The menu is built
        // twice here and only the second item is invoked, and the broken data must give the
        // failure toast.
        ShadowToast.reset();
        longPressImage(screen, "data:image/png;base64,AAAA");
        ((com.android.internal.view.menu.MenuItemImpl) longPressImage(screen, "data:image/png;base64,AAAA")).invoke();
        Flow.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pageShareReachesThePlatformNamedByB() throws Exception {
        WebViewActivity screen = open(PAGE);
        Object bridge = shadowOf((WebView) screen.findViewById(R.id.web_view)).getJavascriptInterface("android");
        // The bridge is typed Object here, so share(String) is found and called by reflection.
        // With b set to 4, the toast must read Shared Wechat.
        bridge.getClass().getMethod("share", String.class).invoke(bridge,
                "{\"a\":0,\"b\":4,\"c\":\"QianLu\",\"d\":\"Earn with me\",\"e\":\"http://x/i.png\",\"f\":\"http://x\"}");
        Flow.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Shared Wechat", ShadowToast.getTextOfLatestToast());
    }
}
