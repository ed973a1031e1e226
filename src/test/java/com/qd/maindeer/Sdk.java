/*
 * Test helpers for the Robolectric tests. reset clears the SDK's per-process singletons and static
 * fields so each test starts fresh, wall loads the offer-wall page and reaches its web view
 * through two private fields, install registers a fake launchable package, and RecordingWebView
 * records what it is told to load instead of loading it. Tests call reset in their @Before, before
 * anything that would create those singletons.
 */
package com.qd.maindeer;

import android.webkit.WebView;

import com.ql.maindeer.Flow;

import java.util.ArrayList;
import java.util.List;

/**
 * SDK test support: clears what the SDK keeps per process, and a web view that records the URLs
 * and scripts it is given.
 */
public class Sdk {

    public static void reset() throws Exception {
        // The loader is reset first, and then each cached instance or static field is set to null
        // so that the next access builds it again; PointsDispatcher is looked up by name through
        // Class.forName, one reason the method declares throws Exception.
        com.qd.maindeer.os.web.WebPageLoader.reset();
        Flow.setStatic(com.qd.maindeer.points.os.JsPointsBridge.class, "instance", null);
        Flow.setStatic(Class.forName("com.qd.maindeer.points.os.PointsDispatcher"), "instance", null);
        Flow.setStatic(com.qd.maindeer.libs.adsbase.cache.AdCacheManager.class, "instance", null);
        Flow.setStatic(com.qd.maindeer.a.y.os.cache.DiskCacheHolder.class, "cache", null);
        Flow.setStatic(com.qd.maindeer.a.y.os.cache.StoreHelper.class, "store", null);
        Flow.setStatic(com.qd.maindeer.os.points.notify.AlarmScheduler.class, "pendingIntent", null);
        Flow.setStatic(com.qd.maindeer.a.y.libs.adsbase.store.cache.CacheManager.class, "instance", null);
        Flow.setStatic(com.qd.maindeer.libs.adsbase.cache.PackageReceiverRegistrar.class, "receiver", null);
        com.qd.maindeer.sdk.core.libs.adsbase.js.config.JsConfig.setPrefix(null);
    }

    /** The offer-wall page's web view, loaded by WebPageLoader. */
    public static com.qd.maindeer.sdk.points.libs.adsbase.web.ad.AdWebView wall() throws Exception {
        // load builds the page, or reuses the one already held in WebPageLoader's static field
        // view; get(null) works on that field because it is static, and webView is then read from
        // the WebPageView it returns.
        com.qd.maindeer.os.web.WebPageLoader.load(Flow.app());
        java.lang.reflect.Field view = com.qd.maindeer.os.web.WebPageLoader.class.getDeclaredField("view");
        view.setAccessible(true);
        java.lang.reflect.Field web = com.qd.maindeer.os.web.WebPageView.class.getDeclaredField("webView");
        web.setAccessible(true);
        return (com.qd.maindeer.sdk.points.libs.adsbase.web.ad.AdWebView) web.get(view.get(null));
    }

    /** Installs a package with a launcher activity, through Robolectric's package manager. */
    public static void install(String packageName, int versionCode) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        org.robolectric.shadows.ShadowPackageManager manager = org.robolectric.Shadows.shadowOf(Flow.app().getPackageManager());
        manager.installPackage(info);
        // The launcher activity is named packageName + ".Main", so "com.example.app" gets
        // "com.example.app.Main"; an ACTION_MAIN filter with CATEGORY_LAUNCHER is what lets a
        // launch intent for the package resolve to it.
        android.content.ComponentName main = new android.content.ComponentName(packageName, packageName + ".Main");
        manager.addActivityIfNotPresent(main);
        android.content.IntentFilter launcher = new android.content.IntentFilter(android.content.Intent.ACTION_MAIN);
        launcher.addCategory(android.content.Intent.CATEGORY_LAUNCHER);
        manager.addIntentFilterForActivity(main, launcher);
    }

    /** A web view, registered under the app's package, that keeps every URL it loads. */
    public static class RecordingWebView extends WebView {
        public final List<String> urls = new ArrayList<>();

        public RecordingWebView() {
            super(Flow.app());
            // Registering with WebViewRegistry is what lets SDK code send scripts to this view;
            // AdsTest reads the "javascript:" URLs it collects.
            com.qd.maindeer.sdk.points.libs.adsbase.js.manager.WebViewRegistry.getInstance().register(this);
        }

        @Override
        public void loadUrl(String url) {
            // Only records, so nothing is actually loaded, and urls keeps every call in order,
            // duplicates included.
            urls.add(url);
        }
    }
}
