/*
 * Carries out the actions that JsHandler implementations request through JsBridgeInterface,
 * working on an AdController and the request this bridge was built with. Calls that touch the
 * controller, tracker, codecs, cache or executor catch every Throwable and report the outcome as a
 * JsResultCode, or null for the encoders, so failures never propagate to the handler. Work that
 * must leave the calling thread is wrapped in InvokeTask, ReloadTask, LoadTask, PlayTask or
 * AdLaunchTask and posted to TaskExecutor. The bridge-side tasks read adController, request and
 * context straight from this object, so these fields are shared state. mergeRequest builds a fresh
 * request from the stored one plus incoming values and passes it on to launchAd or openActivity.
 */
package com.qd.maindeer.a.y.libs.adsbase.js.base.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.qd.maindeer.a.y.QianDeerA;
import com.qd.maindeer.a.y.libs.adsbase.extra.AdExtra;
import com.qd.maindeer.sdk.core.libs.adsbase.js.JsResultCode;
import com.qd.maindeer.a.y.libs.adsbase.js.model.AdRequest;
import com.qd.maindeer.a.y.libs.adsbase.js.model.BaseRequest;
import com.qd.maindeer.a.y.libs.adsbase.js.model.CacheCallback;
import com.qd.maindeer.a.y.libs.adsbase.js.model.CacheRequest;
import com.qd.maindeer.a.y.libs.adsbase.js.model.JsAdRequest;
import com.qd.maindeer.a.y.libs.adsbase.js.model.RequestList;
import com.qd.maindeer.a.y.libs.adsbase.store.record.RecordCodec;
import com.qd.maindeer.core.sdk.libs.adsbase.delivery.report.tracker.TrackerManager;
import com.qd.maindeer.a.y.libs.adsbase.view.ad.control.AdController;
import com.qd.maindeer.a.y.libs.adsbase.view.ad.task.AdLaunchTask;
import com.qd.maindeer.sdk.core.libs.common.thread.TaskExecutor;
import com.qd.maindeer.core.sdk.libs.adsbase.js.model.AdSourceInfo;
import com.qd.maindeer.core.sdk.libs.adsbase.js.model.JsAdInfo;
import com.qd.maindeer.libs.adsbase.cache.AdCacheManager;

import org.apache.http.util.EncodingUtils;

public class AdJsBridge
  implements JsBridgeInterface
{
  /**
   * Set only when the constructor receives an Activity. While it stays null, launchAd reports
   * Exception and openActivity builds a new-task intent from the application context.
   */
  protected Activity activity;
  protected AdController adController;
  /**
   * Application context, read by tracking, the codecs, AdCacheManager and InvokeTask.
   */
  protected Context context;
  /**
   * Source of mode, level and status, and of the URL and post data that playAd loads. It may be
   * null, in which case those getters return 0 and playAd reports Exception.
   */
  protected BaseRequest request;

  public AdJsBridge(Context context, AdController adController, BaseRequest request)
  {
    // The Activity form is kept for starting screens and launching ads, while the field below
    // keeps only the application context for everything else.
    if ((context instanceof Activity))
      this.activity = ((Activity)context);
    this.context = context.getApplicationContext();
    this.adController = adController;
    this.request = request;
  }

  @Override
  public Context getContext()
  {
    return this.context;
  }

  @Override
  public JsResultCode preloadAd(int id)
  {
    try
    {
      // A false return and a thrown error both end in Exception below.
      boolean preloaded = this.adController.preload(id, -1, -1.0F);
      if (preloaded)
        return JsResultCode.Success;
    }
    catch (Throwable ignored)
    {
    }
    return JsResultCode.Exception;
  }

  @Override
  public JsResultCode saveRecord(int type, JsAdRequest adRequest)
  {
    JsResultCode result;
    try
    {
      // Success only means the tracker did not throw; no outcome is checked.
      TrackerManager.record(this.context, adRequest, type);
      result = JsResultCode.Success;
    }
    catch (Throwable ignored)
    {
      result = JsResultCode.Exception;
    }
    return result;
  }

  @Override
  public JsResultCode postTask(CacheRequest cacheRequest, CacheCallback callback)
  {
    try
    {
      // Success only means the executor accepted InvokeTask, not that the cache work finished.
      if (TaskExecutor.getInstance().post(new InvokeTask(this, cacheRequest, callback)))
        return JsResultCode.Success;
    }
    catch (Throwable ignored)
    {
    }
    return JsResultCode.Exception;
  }

  /**
   * Builds a new request from the current one, overriding it with the values of the
   * given request, and launches it.
   */
  @Override
  public JsResultCode mergeRequest(BaseRequest incoming)
  {
    JsResultCode result;
    try
    {
      // A null incoming request yields Exception and leaves the stored request alone.
      if (incoming == null)
      {
        result = JsResultCode.Exception;
      }
      else if ((this.request instanceof AdRequest))
      {
        AdRequest current = (AdRequest)this.request;
        // Level and mode come from the stored request through getLevel and getMode. Slot, unit,
        // position, size, timeout, retry, source, channel, config and listener are copied from the
        // current request, while content, params, post data, URL and options come from incoming,
        // even when incoming's values are null.
        AdRequest merged = new AdRequest(getLevel(), getMode());
        merged.setSlot(current.getSlot());
        merged.setUnit(current.getUnit());
        merged.setPosition(current.getPosition());
        merged.setSize(current.getSize());
        merged.setTimeout(current.getTimeout());
        merged.setRetry(current.getRetry());
        merged.setSource(current.getSource());
        merged.setChannel(current.getChannel());
        // A style of 0 in incoming counts as unset. For example, incoming 0 with current 5 gives
        // 5, and incoming 3 with current 5 gives 3.
        if (incoming.getStyle() != 0)
          merged.setStyle(incoming.getStyle());
        else
          merged.setStyle(current.getStyle());
        if (incoming.getExtra() != null)
        {
          // When the current extra has an index other than -1, that index is written into the
          // incoming extra object itself, which is then reused. For example, current index 2 and
          // incoming index 7 give a merged extra with index 2.
          if ((current.getExtra() != null) && (current.getExtra().index != -1))
          {
            AdExtra extra = incoming.getExtra();
            extra.index = current.getExtra().index;
            merged.setExtra(extra);
          }
          else
            merged.setExtra(incoming.getExtra());
        }
        else
          merged.setExtra(current.getExtra());
        merged.setContent(incoming.getContent());
        merged.setParams(incoming.getParams());
        merged.setPostData(incoming.getPostData());
        merged.setConfig(current.getConfig());
        merged.setUrl(incoming.getUrl());
        merged.setOptions(incoming.getOptions());
        merged.setListener(current.getListener());
        // An AdRequest goes through launchAd, so it needs this bridge to hold an Activity.
        result = launchAd(merged);
      }
      else
      {
        BaseRequest current = this.request;
        // A plain request carries only source, channel, style, extra, content, params, post data,
        // URL, options and listener. It is opened as a one-item list.
        BaseRequest merged = new BaseRequest(getLevel(), getMode());
        merged.setSource(current.getSource());
        merged.setChannel(current.getChannel());
        if (incoming.getStyle() != 0)
          merged.setStyle(incoming.getStyle());
        else
          merged.setStyle(current.getStyle());
        if (incoming.getExtra() != null)
        {
          if ((current.getExtra() != null) && (current.getExtra().index != -1))
          {
            AdExtra extra = incoming.getExtra();
            extra.index = current.getExtra().index;
            merged.setExtra(extra);
          }
          else
            merged.setExtra(incoming.getExtra());
        }
        else
          merged.setExtra(current.getExtra());
        merged.setContent(incoming.getContent());
        merged.setParams(incoming.getParams());
        merged.setPostData(incoming.getPostData());
        merged.setUrl(incoming.getUrl());
        merged.setOptions(incoming.getOptions());
        merged.setListener(current.getListener());
        RequestList requests = new RequestList();
        requests.add(merged);
        result = openActivity(requests);
      }
    }
    catch (Throwable ignored)
    {
      result = JsResultCode.Exception;
    }
    return result;
  }

  @Override
  public JsResultCode openActivity(RequestList requests)
  {
    try
    {
      // Only the first entry is sent on; if it is null, the result is Exception.
      BaseRequest first = requests.get(0);
      if (first != null)
      {
        try
        {
          // The bridge's listener is given only to a request that has none. A failure here is
          // swallowed so the screen still opens.
          if ((this.request != null) && (this.request.getListener() != null) && (first.getListener() == null))
            first.setListener(this.request.getListener());
        }
        catch (Throwable ignored)
        {
        }
        Intent intent;
        // With an Activity, the intent is built from it and started from it.
        if (this.activity != null)
        {
          intent = new Intent(this.activity, QianDeerA.class);
        }
        else
        {
          intent = new Intent(this.context, QianDeerA.class);
          // FLAG_ACTIVITY_NEW_TASK, needed when starting from a non-activity context
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(BaseRequest.EXTRA_KEY, first);
        // resolveContext returns the same Activity or application context that built the intent,
        // matching the flag choice above.
        resolveContext().startActivity(intent);
        return JsResultCode.Success;
      }
    }
    catch (Throwable ignored)
    {
    }
    return JsResultCode.Exception;
  }

  /**
   * unsupportedFlow, unsupportedCall and unsupportedEvent ignore their arguments and report
   * UnSupport.
   */
  @Override
  public JsResultCode unsupportedFlow(AdRequest adRequest)
  {
    return JsResultCode.UnSupport;
  }

  @Override
  public JsResultCode unsupportedCall(String value)
  {
    return JsResultCode.UnSupport;
  }

  @Override
  public JsResultCode unsupportedEvent(String first, String second, String third, long time)
  {
    return JsResultCode.UnSupport;
  }

  @Override
  public String encodeData(JsAdRequest adRequest)
  {
    // Stays null if encoding throws, so callers must handle a missing value.
    String encoded = null;
    try
    {
      encoded = RecordCodec.encode(getContext(), adRequest);
    }
    catch (Throwable ignored)
    {
    }
    return encoded;
  }

  @Override
  public String encodeValue(String key, String value)
  {
    String encoded = null;
    try
    {
      // The pair is encoded with this bridge's mode, which is 0 when there is no request.
      encoded = RecordCodec.encode(getContext(), key, value, getMode());
    }
    catch (Throwable ignored)
    {
    }
    return encoded;
  }

  @Override
  public void setAdController(AdController adController)
  {
    this.adController = adController;
  }

  @Override
  public Activity getActivity()
  {
    return this.activity;
  }

  @Override
  public JsResultCode launchAd(AdRequest adRequest)
  {
    try
    {
      // A bridge built from a non-Activity context cannot launch ads.
      if (this.activity == null)
        return JsResultCode.Exception;
      try
      {
        if ((this.request != null) && (this.request.getListener() != null) && (adRequest.getListener() == null))
          adRequest.setListener(this.request.getListener());
      }
      catch (Throwable ignored)
      {
      }
      // Success only means AdLaunchTask was queued, not that the ad appeared.
      if (TaskExecutor.getInstance().post(new AdLaunchTask(this.activity, adRequest)))
        return JsResultCode.Success;
    }
    catch (Throwable ignored)
    {
    }
    return JsResultCode.Exception;
  }

  protected Context resolveContext()
  {
    if (this.activity != null)
      return this.activity;
    return this.context;
  }

  @Override
  public JsResultCode checkReady()
  {
    try
    {
      // A false readiness and a thrown error both end in Exception.
      boolean ready = this.adController.isReady();
      if (ready)
        return JsResultCode.Success;
    }
    catch (Throwable ignored)
    {
    }
    return JsResultCode.Exception;
  }

  /**
   * getMode, getLevel and getStatus each return 0 when no request is set.
   */
  @Override
  public int getMode()
  {
    if (this.request != null)
      return this.request.getMode();
    return 0;
  }

  @Override
  public int getLevel()
  {
    if (this.request != null)
      return this.request.getLevel();
    return 0;
  }

  /**
   * Reloads the controller, then loads the request URL; with load type 2 the post data
   * is sent along. Work runs directly on the main thread, otherwise it is posted.
   */
  @Override
  public JsResultCode playAd()
  {
    try
    {
      // Without both a request and a controller, nothing runs and Exception is returned.
      if ((this.request != null) && (this.adController != null))
      {
        try
        {
          // A failed reload is swallowed, so the load step below runs either way.
          if (TaskExecutor.isMainThread())
            this.adController.reload();
          else
            TaskExecutor.getInstance().post(new ReloadTask(this));
        }
        catch (Throwable ignored)
        {
        }
        // Load type 2 without post data falls through to the plain loadUrl path, the same as any
        // other load type.
        if ((this.request.getLoadType() == 2) && (this.request.getPostData() != null))
        {
          if (TaskExecutor.isMainThread())
          {
            // On the main thread the result follows postUrl's own return. Off it, Success only
            // means LoadTask was queued.
            if (this.adController.postUrl(this.request.getUrl(), EncodingUtils.getBytes(this.request.getPostData(), "BASE64")))
              return JsResultCode.Success;
          }
          else if (TaskExecutor.getInstance().post(new LoadTask(this)))
            return JsResultCode.Success;
        }
        else if (TaskExecutor.isMainThread())
        {
          // On the main thread the result follows loadUrl's return. Off it, Success only means
          // PlayTask was queued.
          if (this.adController.loadUrl(this.request.getUrl()))
            return JsResultCode.Success;
        }
        else if (TaskExecutor.getInstance().post(new PlayTask(this)))
          return JsResultCode.Success;
      }
    }
    catch (Throwable ignored)
    {
    }
    return JsResultCode.Exception;
  }

  /**
   * Starts the ad's download (AdCacheManager): Success once it starts, UnSupport for an ad with
   * nothing to download.
   */
  @Override
  public JsResultCode createAd(JsAdInfo adInfo, AdSourceInfo sourceInfo)
  {
    try
    {
      // A false return and a thrown error map to different codes, UnSupport and Exception, so
      // callers can tell them apart.
      if (AdCacheManager.getInstance(this.context).createAd(adInfo, sourceInfo))
        return JsResultCode.Success;
      return JsResultCode.UnSupport;
    }
    catch (Throwable ignored)
    {
    }
    return JsResultCode.Exception;
  }

  @Override
  public int getStatus()
  {
    if (this.request != null)
      return this.request.getStatus();
    return 0;
  }
}
