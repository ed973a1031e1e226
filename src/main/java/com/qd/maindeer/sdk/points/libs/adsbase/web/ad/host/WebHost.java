package com.qd.maindeer.sdk.points.libs.adsbase.web.ad.host;

import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.Scheduler;
import com.qd.maindeer.a.y.libs.adsbase.view.ad.control.AdController;

/**
 * The host of the SDK's web view: the AdController a bridge works on, under the host's own names,
 * and the Scheduler its handlers run on.
 */
public interface WebHost extends AdController, Scheduler {

    boolean onAction(int type, int what, float data);

    boolean loadPage(String url);

    boolean clearPageHistory();

    boolean postPage(String url, byte[] postData);

    boolean closePage();

    @Override
    default boolean preload(int id, int type, float data) {
        return onAction(id, type, data);
    }

    @Override
    default boolean reload() {
        return clearPageHistory();
    }

    @Override
    default boolean postUrl(String url, byte[] postData) {
        return postPage(url, postData);
    }

    @Override
    default boolean loadUrl(String url) {
        return loadPage(url);
    }
}
