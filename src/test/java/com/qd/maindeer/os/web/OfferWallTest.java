/*
 * Tests the offer-wall page that WebPageLoader holds, the dispatch of invoke calls made through
 * its web view, and ResultSwitchHandler. page and web read private fields by reflection:
 * WebPageLoader's static view and a WebPageView's webView. The first test shows that load builds
 * the page once, reuses it on later calls, and builds a new one only after closePage.
 */
package com.qd.maindeer.os.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.qd.maindeer.Sdk;
import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.AdJsBridge;
import com.qd.maindeer.a.y.libs.adsbase.js.model.BaseRequest;
import com.qd.maindeer.a.y.libs.adsbase.view.ad.control.AdController;
import com.qd.maindeer.os.jshandler.ResultSwitchHandler;
import com.qd.maindeer.points.os.config.ConfigStringPairs;
import com.qd.maindeer.sdk.points.libs.adsbase.web.ad.AdWebView;
import com.ql.maindeer.Flow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Locale;

/** Offer-wall page, bridge dispatch, ResultSwitchHandler. */
@RunWith(RobolectricTestRunner.class)
public class OfferWallTest {

    @Before
    public void setUp() throws Exception {
        Sdk.reset();
    }

    static WebPageView page() throws Exception {
        Field view = WebPageLoader.class.getDeclaredField("view");
        view.setAccessible(true);
        return (WebPageView) view.get(null);
    }

    static AdWebView web(WebPageView page) throws Exception {
        Field web = WebPageView.class.getDeclaredField("webView");
        web.setAccessible(true);
        return (AdWebView) web.get(page);
    }

    @Test
    public void loadBuildsThePageOnceAndItsHostOperationsReachTheWebView() throws Exception {
        WebPageLoader.load(Flow.app());
        WebPageView page = page();
        AdWebView web = web(page);
        // The first URL is the wall base URL with type=33, model=0 and lang set to the default
        // locale's country in lower case, so a US locale gives lang=us.
        String url = ConfigStringPairs.getWallBaseUrl() + "?type=33&model=0&lang=" + Locale.getDefault().getCountry().toLowerCase();
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(page.isReady());

        // loadPage answers true; after a second load, page() returns the same object and the web
        // view's last loaded URL is the wall URL again.
        assertTrue(page.loadPage("http://127.0.0.1/other"));
        WebPageLoader.load(Flow.app());
        assertSame(page, page());
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // A null URL is rejected with false by both loadPage and postPage, while clearPageHistory
        // answers true.
        assertFalse(page.loadPage(null));
        assertFalse(page.postPage(null, new byte[0]));
        assertTrue(page.clearPageHistory());

        // closePage drops the held page, so the next load builds a different instance.
        assertTrue(page.closePage());
        WebPageLoader.load(Flow.app());
        assertNotSame(page, page());
    }

    @Test
    public void pageCallsReachTheHandlersOfBothSettings() throws Exception {
        WebPageLoader.load(Flow.app());
        // The object registered under the JavaScript name "qdsdk" is the AdWebView itself, so
        // these calls take the same path as the page's script.
        AdWebView web = (AdWebView) shadowOf(web(page())).getJavascriptInterface("qdsdk");
        assertEquals("{\"\":0}", web.invoke(102, 1, "{\"\":{\"\":\"onPoints\"}}"));
        assertEquals("{\"\":3}", web.invoke(102, 6, "{\"\":{}}"));
        assertEquals("{\"\":2}", web.invoke(102, 4, "{\"\":{}}"));
        assertEquals("{\"\":2}", web.invoke(102, 5, "{\"\":{}}"));
        // Action 0's answer varies with stored state, so only its nested-object start is checked.
        assertTrue(web.invoke(102, 0, "{\"\":{}}").startsWith("{\"\":{"));
        assertEquals("{\"\":4}", web.invoke(102, 2, "{\"\":{}}"));
        assertEquals("{\"\":4}", web.invoke(102, 3, "{\"\":{}}"));
        // A first number of 7 answers 4, and 101 with action 1 and a string answers 4 here; text
        // that is not JSON answers 2.
        assertEquals("{\"\":4}", web.invoke(7, 0, "{\"\":{}}"));
        assertEquals("{\"\":4}", web.invoke(101, 1, "{\"\":{\"\":\"name\"}}"));
        assertEquals("{\"\":2}", web.invoke(102, 1, "not json"));
    }

    @Test
    public void resultSwitchAnswersThreeWhenThePageDeclinesAndZeroWhenItAccepts() {
        // The page argument is the same in both calls, so the bridge's controller decides the
        // answer: a bare WebPageView declines and gives 3, while a controller whose every method
        // returns true gives 0.
        ResultSwitchHandler handler = new ResultSwitchHandler();
        WebPageView page = new WebPageView(Flow.app());
        assertEquals("{\"\":3}", handler.invoke(new AdJsBridge(Flow.app(), page, new BaseRequest(3, 1)), page, "{\"\":{}}"));
        AdController accepting = new AdController() {
            public boolean preload(int id, int type, float data) {
                return true;
            }

            public boolean isReady() {
                return true;
            }

            public boolean reload() {
                return true;
            }

            public boolean postUrl(String url, byte[] postData) {
                return true;
            }

            public boolean loadUrl(String url) {
                return true;
            }
        };
        assertEquals("{\"\":0}", handler.invoke(new AdJsBridge(Flow.app(), accepting, new BaseRequest(3, 1)), page, "{\"\":{}}"));
    }
}
