package com.qd.maindeer.a.y.libs.adsbase.view.ad.control;

/**
 * The page an AdJsBridge works on.
 */
public interface AdController {

    /** Prepares the ad; false when the page declines. */
    boolean preload(int id, int type, float data);

    /** True once the page has been loaded. */
    boolean isReady();

    boolean reload();

    boolean postUrl(String url, byte[] postData);

    boolean loadUrl(String url);
}
