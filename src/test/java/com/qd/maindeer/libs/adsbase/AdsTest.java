/*
 * Tests the ad handlers reached through the offer-wall web view, ad download, and the work done
 * when an advertised package is installed. Before each test a local HttpServer on a free port
 * serves 5000 zero bytes for /game.apk and 404 for any other path, and it is stopped after the
 * test. call wraps a value in the payload shape the handlers read, so tests pass only the inner
 * value. Fake packages come from Sdk.install, and asynchronous results are awaited with
 * Flow.waitFor.
 */
package com.qd.maindeer.libs.adsbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.qd.maindeer.Sdk;
import com.qd.maindeer.a.y.libs.adsbase.js.model.JsAdRequest;
import com.qd.maindeer.core.sdk.QianDeerC;
import com.qd.maindeer.core.sdk.libs.adsbase.delivery.status.AdStatusRepository;
import com.qd.maindeer.core.sdk.libs.adsbase.model.cache.AdCacheEntry;
import com.qd.maindeer.core.sdk.libs.adsbase.model.cache.AdStore;
import com.qd.maindeer.libs.adsbase.cache.AdCacheConfig;
import com.qd.maindeer.libs.adsbase.cache.AdCacheState;
import com.qd.maindeer.libs.adsbase.cache.PackageReceiverRegistrar;
import com.qd.maindeer.libs.adsbase.js.bridge.handlers.AdCheckHandler;
import com.qd.maindeer.sdk.points.libs.adsbase.web.ad.AdWebView;
import com.ql.maindeer.Flow;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;

/** Ad handlers and ad download and install. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private HttpServer server;
    private String base;
    private AdWebView wall;

    @Before
    public void setUp() throws Exception {
        Sdk.reset();
        // Port 0 lets the system choose a free port, read back afterwards into base; a backlog of
        // 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().equals("/game.apk")) {
                byte[] body = new byte[5000];
                // The fixed length sets Content-Length; for the 404, -1 means no body, and close
                // ends the exchange in both cases.
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        wall = Sdk.wall();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * call(6, "\"com.example.app\"") sends {"":{"":"com.example.app"}}; the value is inserted raw,
     * so a string must bring its own quotes.
     */
    private String call(int code, String value) {
        return wall.invoke(101, code, "{\"\":{\"\":" + value + "}}");
    }

    @Test
    public void checkAndQueryAnswerForInstalledAndMissingPackages() {
        Sdk.install("com.example.app", 3);
        // Only com.example.app names itself as installer: action 7 answers 1 for it and 0 for
        // com.example.other, which is installed but lacks that installer, while actions 6 and 8
        // answer by presence alone.
        Flow.app().getPackageManager().setInstallerPackageName("com.example.app", "com.example.app");
        Sdk.install("com.example.other", 3);
        assertEquals("{\"\":{\"\":1}}", call(6, "\"com.example.app\""));
        assertEquals("{\"\":{\"\":0}}", call(6, "\"com.example.missing\""));
        assertEquals("{\"\":{\"\":1}}", call(8, "\"com.example.app\""));
        assertEquals("{\"\":{\"\":0}}", call(8, "\"com.example.missing\""));
        assertEquals("{\"\":{\"\":1}}", call(7, "\"com.example.app\""));
        assertEquals("{\"\":{\"\":0}}", call(7, "\"com.example.other\""));
        assertEquals("{\"\":2}", wall.invoke(101, 6, "{\"\":{}}"));
        // Called directly with a null bridge and page, AdCheckHandler answers 3, where the wall's
        // empty payload answered 2.
        assertEquals("{\"\":3}", new AdCheckHandler().invoke(null, null, "{\"\":{}}"));
    }

    @Test
    public void openAnswersByTypeTracksKnownUpdatesAndStartsConversions() throws Exception {
        // Action 9 answers 0 for "0" before it is installed and 1 after; the uninstalled "7"
        // answers 2, so the answer depends on the value, not only on presence.
        assertEquals("{\"\":{\"\":0}}", call(9, "0"));
        Sdk.install("0", 1);
        assertEquals("{\"\":{\"\":1}}", call(9, "0"));
        assertEquals("{\"\":2}", call(9, "7"));
        Sdk.install("2", 2);
        assertEquals("{\"\":{\"\":1}}", call(9, "2"));

        Sdk.install("1", 1);
        // With "2,3" stored under package "1" in qd_app_updates, opening it writes a task with
        // status 1 and flow "1" to qd_app_tasks, marks the package in qd_install, and starts an
        // ACTION_VIEW intent aimed at that package.
        Flow.app().getSharedPreferences("qd_app_updates", 0).edit().putString("1", "2,3").commit();
        assertEquals("{\"\":{\"\":1}}", call(9, "1"));
        String task = Flow.app().getSharedPreferences("qd_app_tasks", 0).getString("1", "");
        assertTrue(task, task.contains("\"status\":1") && task.contains("\"flow\":\"1\""));
        assertTrue(Flow.app().getSharedPreferences("qd_install", 0).contains("1"));
        Intent conversion = Flow.nextStartedOf(intent -> Intent.ACTION_VIEW.equals(intent.getAction()));
        assertEquals("1", conversion.getPackage());

        // Without WRITE_EXTERNAL_STORAGE, action 9 on "3" answers 3.
        shadowOf(Flow.app()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals("{\"\":3}", call(9, "3"));
    }

    @Test
    public void showDownloadsTheAdAndCachesItForItsInstall() throws Exception {
        // Created before the download, so it is already registered when progress scripts are sent;
        // each one is "javascript:" plus the URL as the function name, called with 0 and a JSON
        // status, first {"":0} and later {"":1}.
        Sdk.RecordingWebView page = new Sdk.RecordingWebView();
        String url = base + "/game.apk";
        // Action 10 checks its object: empty answers 2, a number answers 4, and a URL string
        // answers 0 and starts the download.
        assertEquals("{\"\":2}", call(10, "{}"));
        assertEquals("{\"\":4}", call(10, "{\"\":5}"));
        assertEquals("{\"\":0}", call(10, "{\"\":\"" + url + "\"}"));
        // The download runs in the background, so the cache entry is polled until it exists; it
        // points to a file under the app's files directory and uses the URL as placement id.
        Flow.waitFor(() -> AdStore.getInstance(Flow.app()).loadEntry(Flow.app(), url, AdCacheConfig.getInstance()) != null);
        AdCacheEntry entry = AdStore.getInstance(Flow.app()).loadEntry(Flow.app(), url, AdCacheConfig.getInstance());
        assertTrue(entry.getCachedPath().startsWith(Flow.app().getFilesDir().getPath()));
        assertTrue(entry.getRequest().isValid());
        assertEquals(url, entry.getPlacementId());
        Flow.waitFor(() -> "Download finished".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("javascript:" + url + "(0,{\"\":0})", page.urls.get(0));
        assertTrue(page.urls.contains("javascript:" + url + "(0,{\"\":1})"));
        // Once the download finishes, a QianDeerC broadcast receiver is among the application's
        // registered receivers.
        assertTrue(shadowOf(Flow.app()).getRegisteredReceivers().stream().anyMatch(r -> r.getBroadcastReceiver() instanceof QianDeerC));

        String missing = base + "/missing.apk";
        // A URL that gets 404 is still accepted with 0; the failure shows as a toast and leaves no
        // cache entry, and exactly one notification remains, the one for the first URL.
        assertEquals("{\"\":0}", call(10, "{\"\":\"" + missing + "\"}"));
        Flow.waitFor(() -> "The apk download failed; it can be tried again".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(AdStore.getInstance(Flow.app()).loadEntry(Flow.app(), missing, AdCacheConfig.getInstance()));
        NotificationManager notifications = (NotificationManager) Flow.app().getSystemService(Context.NOTIFICATION_SERVICE);
        Flow.waitFor(() -> shadowOf(notifications).getAllNotifications().size() == 1);
        assertEquals("Downloading " + url, shadowOf(notifications).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void installedPackageFinishesItsCachedAd() throws Exception {
        // Builds by hand the state a finished download leaves: an empty apk file, a cache entry
        // for com.example.game with price 5, state sequence 9 and random value 77, status 9 marked
        // shown, and notification 77 posted.
        Context app = Flow.app();
        File apk = new File(app.getFilesDir(), "game.apk");
        assertTrue(apk.createNewFile());
        JsAdRequest request = new JsAdRequest();
        request.setSp("sp");
        request.setPid("pid");
        request.setAdId("ad-1");
        request.setDcId("dc");
        AdCacheEntry entry = new AdCacheEntry(base + "/game.apk", AdCacheConfig.getInstance());
        entry.setPackageName("com.example.game");
        entry.setRequest(request);
        entry.setPrice(5);
        entry.setAutoLoad(true);
        entry.setPlacementId("ad-1");
        entry.setCachedPath(apk.getPath());
        AdCacheState state = new AdCacheState();
        state.setRandomValue(77);
        state.setSequence(9);
        entry.setData(state);
        AdStore.getInstance(app).save(app, entry);
        AdStatusRepository.getInstance(app).markShown(9);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        notifications.notify(77, new Notification());

        // The receiver is registered before the PACKAGE_ADDED broadcast, and Sdk.install makes the
        // game launchable so the start that follows can resolve.
        PackageReceiverRegistrar.registerPackageReceiver(app);
        Sdk.install("com.example.game", 1);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        // Once handled, the entry keyed by package name is gone; the apk is deleted, notification
        // 77 (the state's random value) is removed, status 9 gets sub status 1, the game is
        // started, and the three preference files gain "type=3", "url_9" and "\"price\":5".
        Flow.waitFor(() -> AdStore.getInstance(app).loadEntry(app, "com.example.game", AdCacheConfig.getInstance()) == null);
        assertFalse(apk.exists());
        assertNull(shadowOf(notifications).getNotification(77));
        assertEquals(1, AdStatusRepository.getInstance(app).findStatus(9).getSubStatus());
        assertEquals("com.example.game", Flow.nextStarted().getComponent().getPackageName());
        assertTrue(app.getSharedPreferences("qd_trackers", 0).getString("records", "").contains("type=3"));
        assertNotNull(app.getSharedPreferences("qd_ad_trackers", 0).getString("url_9", null));
        assertTrue(app.getSharedPreferences("qd_ad_records", 0).getString("records", "").contains("\"price\":5"));
    }
}
