/*
 * Tests the ad SDK's JavaScript bridge in three ways: calls through an AdWebView's invoke whose
 * exact JSON answers are compared, a detail dialog raised on the QianDeerA ad screen, and direct
 * AdJsBridge methods run against a recording AdController. Each test begins with Sdk.reset so that
 * singletons from an earlier test do not leak. The Page stub keeps every controller call in order,
 * and the third test compares that whole list.
 */
package com.qd.maindeer.a.y;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qd.maindeer.Sdk;
import com.qd.maindeer.a.y.libs.adsbase.extra.AdExtra;
import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.AdJsBridge;
import com.qd.maindeer.a.y.libs.adsbase.js.model.AdRequest;
import com.qd.maindeer.a.y.libs.adsbase.js.model.BaseRequest;
import com.qd.maindeer.a.y.libs.adsbase.js.model.CacheRequest;
import com.qd.maindeer.a.y.libs.adsbase.js.model.JsAdRequest;
import com.qd.maindeer.a.y.libs.adsbase.js.model.RequestList;
import com.qd.maindeer.a.y.libs.adsbase.store.cache.CacheManager;
import com.qd.maindeer.a.y.libs.adsbase.view.ad.control.AdController;
import com.qd.maindeer.sdk.core.libs.adsbase.js.JsResultCode;
import com.qd.maindeer.sdk.points.libs.adsbase.web.ad.AdWebView;
import com.ql.maindeer.Flow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Base actions and AdJsBridge operations. */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

    /** A page that accepts everything and records what reaches it. */
    static class Page implements AdController {
        /**
         * Each method returns the result of ArrayList.add, which is always true, so the bridge
         * sees every controller call succeed.
         */
        final List<String> calls = new ArrayList<>();

        public boolean preload(int id, int type, float data) {
            return calls.add("preload " + id);
        }

        public boolean isReady() {
            return true;
        }

        public boolean reload() {
            return calls.add("reload");
        }

        public boolean postUrl(String url, byte[] postData) {
            // postData is decoded with the platform default charset, so the bytes of "a=1" are
            // recorded as "a=1".
            return calls.add("post " + url + " " + new String(postData));
        }

        public boolean loadUrl(String url) {
            return calls.add("load " + url);
        }
    }

    @Before
    public void setUp() throws Exception {
        Sdk.reset();
    }

    private static BaseRequest request(String url) {
        // Every request here is built with the same constructor arguments; only the URL differs.
        BaseRequest request = new BaseRequest(3, 1);
        request.setUrl(url);
        return request;
    }

    private static QianDeerA show(Intent intent) {
        // Checks that the intent targets QianDeerA before launching it, so a wrong target fails
        // here; setup() runs the activity through create, start and resume.
        assertEquals(QianDeerA.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(QianDeerA.class, intent).setup().get();
    }

    /**
     * Collects TextView texts depth first, a parent before its children and children in index
     * order; the instanceof test in the loop condition stops recursion at views that are not
     * groups.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    @Test
    public void baseActionsAnswerThroughTheBridge() throws Exception {
        AdWebView wall = Sdk.wall();
        // invoke takes two numbers and a JSON payload and returns JSON text; these asserts compare
        // the exact text, so any change in key order or spacing fails them.
        assertEquals("{\"\":{\"\":0}}", wall.invoke(101, 0, "{\"\":{}}"));
        // Action 2 answers differ by payload: a string value gives 4, and an empty inner object
        // gives 2.
        assertEquals("{\"\":4}", wall.invoke(101, 2, "{\"\":{\"\":\"event\"}}"));
        assertEquals("{\"\":2}", wall.invoke(101, 1, "{\"\":{}}"));
        assertEquals("{\"\":2}", wall.invoke(101, 2, "{\"\":{}}"));
        assertEquals("{\"\":3}", wall.invoke(101, 5, "{\"\":{\"\":5}}"));

        assertEquals("{\"\":0}", wall.invoke(101, 4, "{\"\":{\"\":\"Points arrived\"}}"));
        // The toast appears asynchronously, so the test polls with Flow.waitFor instead of
        // checking right after invoke.
        Flow.waitFor(() -> "Points arrived".equals(ShadowToast.getTextOfLatestToast()));
        NotificationManager notifications = (NotificationManager) Flow.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification 42 is posted first so that action 3 with the value 42 has something to
        // remove; the shadow then holds none.
        notifications.notify(42, new android.app.Notification());
        assertEquals("{\"\":0}", wall.invoke(101, 3, "{\"\":{\"\":42}}"));
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void detailDialogShowsOnTheAdPageAndItsFieldsAreChecked() {
        // The request travels in the intent under BaseRequest.EXTRA_KEY; the screen's content view
        // holds the AdWebView as its first child, and that view loads the request's URL.
        QianDeerA screen = show(new Intent(Flow.app(), QianDeerA.class).putExtra(BaseRequest.EXTRA_KEY, request("http://127.0.0.1/ad")));
        AdWebView web = (AdWebView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://127.0.0.1/ad", shadowOf(web).getLastLoadedUrl());
        assertEquals("{\"\":2}", web.invoke(101, 5, "{\"\":{\"\":{}}}"));
        // new char[513] is all '\0', and replace turns each one into '7', giving a 513-character
        // value; it is answered with 2, as the empty object is, while the number 5 is accepted
        // with 0.
        String tooLong = new String(new char[513]).replace('\0', '7');
        assertEquals("{\"\":2}", web.invoke(101, 5, "{\"\":{\"\":{\"\":\"" + tooLong + "\"}}}"));
        assertEquals("{\"\":0}", web.invoke(101, 5, "{\"\":{\"\":{\"\":5}}}"));
        Flow.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog detail = ShadowDialog.getLatestDialog();
        // The dialog is awaited because it appears asynchronously; each of its five TextViews then
        // shows "5", the value sent.
        assertEquals(java.util.Arrays.asList("5", "5", "5", "5", "5"), texts(detail.findViewById(android.R.id.content), new ArrayList<>()));
    }

    @Test
    public void bridgeOperationsReachThePageTheTrackerAndTheAdScreen() throws Exception {
        Page page = new Page();
        BaseRequest request = request("http://127.0.0.1/wall");
        // This bridge gets the application context, not an activity, so the screens it starts are
        // read from the application's shadow.
        AdJsBridge bridge = new AdJsBridge(Flow.app(), page, request);
        // preloadAd(7) becomes preload 7; playAd with the default load type calls reload and then
        // loadUrl with the request URL, and after setLoadType(2) with post data it calls reload
        // and then postUrl, giving the five calls in this order.
        assertEquals(JsResultCode.Success, bridge.preloadAd(7));
        assertEquals(JsResultCode.Success, bridge.playAd());
        request.setLoadType(2);
        request.setPostData("a=1");
        assertEquals(JsResultCode.Success, bridge.playAd());
        assertEquals(java.util.Arrays.asList("preload 7", "reload", "load http://127.0.0.1/wall", "reload",
                "post http://127.0.0.1/wall a=1"), page.calls);

        JsAdRequest ad = new JsAdRequest();
        ad.setSp("sp");
        ad.setPid("pid");
        ad.setAdId("ad");
        ad.setDcId("dc");
        assertEquals(JsResultCode.Success, bridge.saveRecord(4, ad));
        // saveRecord(4, ...) appends to the "records" string in the "qd_trackers" preferences, and
        // that string then contains "type=4".
        assertTrue(Flow.app().getSharedPreferences("qd_trackers", 0).getString("records", "").contains("type=4"));
        // Both encoders return Base64 of JSON; decoding with flag 0 (Base64.DEFAULT) shows the ad
        // id under "ad_id" and the pair "k":"v".
        assertTrue(new String(Base64.decode(bridge.encodeData(ad), 0)).contains("\"ad_id\":\"ad\""));
        assertTrue(new String(Base64.decode(bridge.encodeValue("k", "v"), 0)).contains("\"k\":\"v\""));
        // A new anonymous CacheRequest has its own identity, so containsKey can match only this
        // request; postTask queues it asynchronously, hence the wait.
        CacheRequest cacheRequest = new CacheRequest() { };
        assertEquals(JsResultCode.Success, bridge.postTask(cacheRequest, null));
        Flow.waitFor(() -> CacheManager.getInstance(Flow.app()).requests.containsKey(cacheRequest));

        // launchAd on a bare AdRequest answers JsResultCode.Exception instead of throwing.
        assertEquals(JsResultCode.Exception, bridge.launchAd(new AdRequest(3, 1)));
        RequestList list = new RequestList();
        list.add(request("http://127.0.0.1/detail"));
        // openActivity starts QianDeerA for the list's request; once show has built that screen,
        // checkReady answers Success and the screen reports ready.
        assertEquals(JsResultCode.Success, bridge.openActivity(list));
        QianDeerA shown = show(shadowOf(Flow.app()).getNextStartedActivity());
        assertEquals(JsResultCode.Success, bridge.checkReady());
        assertTrue(shown.isReady());

        // The bridge's own request gets an extra with index 3, and the incoming one has a URL,
        // style 2 and a fresh AdExtra; the merged request sent to the new screen keeps the
        // incoming URL and style but index 3 from the old extra.
        request.setExtra(new AdExtra());
        request.getExtra().index = 3;
        BaseRequest incoming = request("http://127.0.0.1/merged");
        incoming.setStyle(2);
        incoming.setExtra(new AdExtra());
        assertEquals(JsResultCode.Success, bridge.mergeRequest(incoming));
        BaseRequest merged = (BaseRequest) shadowOf(Flow.app()).getNextStartedActivity().getSerializableExtra(BaseRequest.EXTRA_KEY);
        assertEquals("http://127.0.0.1/merged", merged.getUrl());
        assertEquals(2, merged.getStyle());
        assertEquals(3, merged.getExtra().index);

        // With an activity as context and an AdRequest in slot "banner", the merge starts the next
        // screen from that activity, asynchronously, and the launched AdRequest keeps "banner"
        // with the incoming URL.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdRequest slot = new AdRequest(3, 1);
        slot.setSlot("banner");
        AdJsBridge onScreen = new AdJsBridge(activity, page, slot);
        assertEquals(JsResultCode.Success, onScreen.mergeRequest(incoming));
        Flow.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        AdRequest launched = (AdRequest) shadowOf(activity).getNextStartedActivity().getSerializableExtra(BaseRequest.EXTRA_KEY);
        assertEquals("banner", launched.getSlot());
        assertEquals("http://127.0.0.1/merged", launched.getUrl());
    }
}
