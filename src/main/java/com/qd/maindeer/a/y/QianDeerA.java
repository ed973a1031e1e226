/*
 * Hosts the SDK's ad web page as a full-screen activity and serves as that page's WebHost.
 * onCreate reads the BaseRequest from the launching Intent and wraps it in an AdJsBridge. It
 * builds AdParams around the bridge and this host, sets the AdWebView as the content, then asks
 * the bridge to play the ad. The WebHost methods load, post, clear or close the page by acting on
 * the webView field, so they depend on onCreate having run.
 */
package com.qd.maindeer.a.y;

import android.app.Activity;
import android.os.Bundle;

import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.AdJsBridge;
import com.qd.maindeer.a.y.libs.adsbase.js.model.BaseRequest;
import com.qd.maindeer.sdk.core.libs.adsbase.js.JsResultCode;
import com.qd.maindeer.sdk.core.libs.common.thread.TaskExecutor;
import com.qd.maindeer.sdk.points.libs.adsbase.web.ad.AdWebView;
import com.qd.maindeer.sdk.points.libs.adsbase.web.ad.host.WebHost;
import com.qd.maindeer.sdk.points.libs.adsbase.web.ad.params.AdParams;

/**
 * Shows a page's request (BaseRequest.EXTRA_KEY) in the SDK's web view, with a bridge whose
 * activity is this screen.
 */
public class QianDeerA extends Activity implements WebHost {

    private AdWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the Intent carries no extra under this key; the bridge is still built with it.
        BaseRequest request = (BaseRequest) getIntent().getSerializableExtra(BaseRequest.EXTRA_KEY);
        AdJsBridge bridge = new AdJsBridge(this, this, request);
        AdParams params = new AdParams();
        params.setType(2);
        params.setJsBridge(bridge);
        params.setHost(this);
        // The field is assigned before playAd so that any page call reaching loadPage, postPage or
        // isReady finds a view.
        webView = new AdWebView(this, params);
        setContentView(webView);
        bridge.playAd();
    }

    /** Declines every action, as the offer-wall page does. */
    @Override
    public boolean onAction(int type, int what, float data) {
        return false;
    }

    @Override
    public JsResultCode getResult() {
        return null;
    }

    @Override
    public boolean post(Runnable task) {
        return TaskExecutor.getInstance().post(task);
    }

    @Override
    public boolean isReady() {
        // False until the view has a URL, for example before the first loadPage.
        return webView.getUrl() != null;
    }

    @Override
    public boolean loadPage(String url) {
        // A null URL is refused without touching the view.
        if (url == null) {
            return false;
        }
        webView.loadUrl(url);
        return true;
    }

    @Override
    public boolean clearPageHistory() {
        webView.clearHistory();
        return true;
    }

    @Override
    public boolean postPage(String url, byte[] postData) {
        if (url == null) {
            return false;
        }
        webView.postUrl(url, postData);
        return true;
    }

    @Override
    public boolean closePage() {
        // Closing the page ends the whole activity.
        finish();
        return true;
    }
}
