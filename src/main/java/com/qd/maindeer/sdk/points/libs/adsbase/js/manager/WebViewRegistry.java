package com.qd.maindeer.sdk.points.libs.adsbase.js.manager;

import android.webkit.WebView;

import com.qd.maindeer.sdk.core.libs.common.thread.TaskExecutor;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's live web views, one per app package; runs scripts in them.
 */
public class WebViewRegistry {

    private static final WebViewRegistry instance = new WebViewRegistry();

    private final Map<String, WebView> views = new HashMap<String, WebView>();

    public static WebViewRegistry getInstance() {
        return instance;
    }

    /** Registers the web view, in place of an earlier one under the same id. */
    public synchronized void register(WebView view) {
        views.put(view.getContext().getPackageName(), view);
    }

    /**
     * Runs the script (a javascript: URL) in each registered web view; the id names what the page
     * registered the script's function under, not a view.
     */
    public void execute(String id, final String script) {
        final WebView[] registered;
        synchronized (this) {
            registered = views.values().toArray(new WebView[0]);
        }
        for (final WebView view : registered) {
            TaskExecutor.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    view.loadUrl(script);
                }
            });
        }
    }
}
