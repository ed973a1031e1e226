/*
 * Hosts the points-wall page in an AdWebView and acts as both the page host and the scheduler for
 * its JavaScript bridge. The constructor builds the page URL from a configured base plus type,
 * model and country parameters, then wires the bridge and the web view together and registers the
 * view. Page commands from the bridge map onto the web view, each returning false when the view is
 * missing or the call fails. closePage only clears WebPageLoader's cached instance, so the next
 * load creates a fresh view.
 */
package com.qd.maindeer.os.web;

import android.content.Context;

import com.qd.maindeer.sdk.core.libs.adsbase.js.JsResultCode;
import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.AdJsBridge;
import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.Scheduler;
import com.qd.maindeer.sdk.points.libs.adsbase.js.config.PageConfig;
import com.qd.maindeer.sdk.points.libs.adsbase.js.manager.WebViewRegistry;
import com.qd.maindeer.sdk.points.libs.adsbase.web.ad.AdWebView;
import com.qd.maindeer.sdk.points.libs.adsbase.web.ad.host.WebHost;
import com.qd.maindeer.sdk.points.libs.adsbase.web.ad.params.AdParams;
import com.qd.maindeer.sdk.core.libs.common.thread.TaskExecutor;
import com.qd.maindeer.points.os.config.ConfigStringPairs;

import java.util.Locale;

/**
 * 加载积分墙页面，实现交互
 */
public class WebPageView implements WebHost, Scheduler {

	private AdWebView webView;

	private PageConfig pageConfig;

	public WebPageView(Context context) {
		PageConfig config = new PageConfig(3, 533);
		config.setMode(1);
		String adUrl = ConfigStringPairs.getWallBaseUrl();
		adUrl = adUrl + "?";
		adUrl = adUrl + "type=" + getPageType() + "&";
		adUrl = adUrl + "model=0";
		// Locale.getCountry returns a string rather than null, so this branch runs. A US default
		// locale, for example, gives base?type=33&model=0&lang=us.
		if (null != Locale.getDefault().getCountry()) {
			adUrl = adUrl + "&";
			String lang = Locale.getDefault().getCountry().toLowerCase();
			adUrl = adUrl + "lang=" + lang;
		}
		config.setUrl(adUrl);
		pageConfig = config;
		// The bridge gets this object as its scheduler along with pageConfig; the AdParams below
		// also make it the web view's host.
		AdJsBridge jsBridge = new AdJsBridge(context, this, pageConfig);
		AdParams ad = new AdParams();
		ad.setType(1);
		ad.setJsBridge(jsBridge);
		ad.setHost(this);
		webView = new AdWebView(context, ad);
		// Each construction registers its AdWebView with WebViewRegistry.
		WebViewRegistry.getInstance().register(webView);
	}

	private static int getPageType() {
		return 33;
	}

	@Override
	public boolean onAction(int type, int what, float data) {
		return false;
	}

	@Override
	public JsResultCode getResult() {
		return null;
	}

	/**
	 * True once the view has loaded a page.
	 */
	@Override
	public boolean isReady() {
		return null != this.webView && null != this.webView.getUrl();
	}

	@Override
	public boolean loadPage(final String url) {
		try {
			if (null != this.webView && null != url) {
				this.webView.loadUrl(url);
				return true;
			}
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public boolean clearPageHistory() {
		try {
			if (null != this.webView) {
				this.webView.clearHistory();
				return true;
			}
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public boolean postPage(final String url, final byte[] postData) {
		try {
			if (null != this.webView && null != url) {
				this.webView.postUrl(url, postData);
				return true;
			}
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public boolean closePage() {
		// Only the loader's reference is cleared; this view and its WebViewRegistry entry are left
		// as they are.
		WebPageLoader.reset();
		return true;
	}

	public void reloadPage() {
		try {
			String loadUrl = pageConfig.getUrl();
			// Reloads the URL fixed at construction; any failure is swallowed.
			this.webView.loadUrl(loadUrl);
		} catch (Throwable t) {
		}
	}

	@Override
	public boolean post(Runnable runnable) {
		try {
			// Returns TaskExecutor's own result, or false if posting throws.
			return TaskExecutor.getInstance().post(runnable);
		} catch (Throwable e) {
			return false;
		}
	}

}
