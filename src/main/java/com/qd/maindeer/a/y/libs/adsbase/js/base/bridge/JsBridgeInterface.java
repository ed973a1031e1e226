/*
 * Contract between JsHandler implementations and the ad host. Handlers receive it in invoke and
 * call it to check readiness, preload, launch or play ads, open the host screen, post cache work,
 * record tracking data, create ads and encode values. Most of its methods report through
 * JsResultCode, and mode, level and status come from the request the implementation holds.
 */
package com.qd.maindeer.a.y.libs.adsbase.js.base.bridge;

import android.app.Activity;
import android.content.Context;

import com.qd.maindeer.core.sdk.libs.adsbase.js.model.AdSourceInfo;
import com.qd.maindeer.core.sdk.libs.adsbase.js.model.JsAdInfo;

import com.qd.maindeer.sdk.core.libs.adsbase.js.JsResultCode;
import com.qd.maindeer.a.y.libs.adsbase.js.model.AdRequest;
import com.qd.maindeer.a.y.libs.adsbase.js.model.BaseRequest;
import com.qd.maindeer.a.y.libs.adsbase.js.model.CacheCallback;
import com.qd.maindeer.a.y.libs.adsbase.js.model.CacheRequest;
import com.qd.maindeer.a.y.libs.adsbase.js.model.JsAdRequest;
import com.qd.maindeer.a.y.libs.adsbase.js.model.RequestList;
import com.qd.maindeer.a.y.libs.adsbase.view.ad.control.AdController;

public abstract interface JsBridgeInterface
{
  public abstract JsResultCode checkReady();

  /**
   * In AdJsBridge, the two encoders return null when encoding throws.
   */
  public abstract String encodeValue(String key, String value);

  public abstract Activity getActivity();

  public abstract Context getContext();

  public abstract int getLevel();

  public abstract int getMode();

  public abstract int getStatus();

  /**
   * In AdJsBridge this needs an Activity, and Success means the launch was queued.
   */
  public abstract JsResultCode launchAd(AdRequest adRequest);

  /**
   * Combines incoming values with the held request, then launches or opens the result.
   */
  public abstract JsResultCode mergeRequest(BaseRequest incoming);

  /**
   * Only the first request in the list is used by AdJsBridge.
   */
  public abstract JsResultCode openActivity(RequestList requests);

  public abstract JsResultCode playAd();

  public abstract JsResultCode postTask(CacheRequest cacheRequest, CacheCallback callback);

  public abstract JsResultCode preloadAd(int id);

  public abstract JsResultCode saveRecord(int type, JsAdRequest adRequest);

  /**
   * Replaces the controller that later preload, ready, play and task calls use.
   */
  public abstract void setAdController(AdController adController);

  /**
   * AdJsBridge answers the three unsupported calls with UnSupport.
   */
  public abstract JsResultCode unsupportedCall(String value);

  public abstract JsResultCode unsupportedEvent(String first, String second, String third, long time);

  public abstract JsResultCode unsupportedFlow(AdRequest adRequest);

  public abstract String encodeData(JsAdRequest adRequest);

  public abstract JsResultCode createAd(JsAdInfo adInfo, AdSourceInfo sourceInfo);
}
