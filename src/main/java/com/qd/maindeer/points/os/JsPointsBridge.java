/*
 * Keeps a process-wide set of JavaScript callback registrations, each tied to a package name, and
 * turns every earned-points order into a javascript: URL run in the web view registered under that
 * package. addCallback fills the set, and dispatchOrder, called first by
 * PointsDispatcher.notifyListeners, walks orders in the outer loop and callbacks in the inner
 * loop. Failures are swallowed at each level, so a bad callback or page never reaches the caller.
 */
package com.qd.maindeer.points.os;

import android.content.Context;

import com.qd.maindeer.sdk.core.libs.adsbase.js.callback.JsCallback;
import com.qd.maindeer.sdk.points.libs.adsbase.js.manager.WebViewRegistry;

import java.util.HashSet;
import java.util.Iterator;

public class JsPointsBridge
  implements PointsListener
{
  private static JsPointsBridge instance;
  private HashSet callbacks = new HashSet();

  public static synchronized JsPointsBridge getInstance()
  {
    if (instance == null)
      instance = new JsPointsBridge();
    return instance;
  }

  public void addCallback(String packageName, String callback)
  {
    if ((callback == null) || (packageName == null))
      return;
    try
    {
      JsCallback jsCallback = new JsCallback(packageName, callback);
      // A callback that fails validation, or whose construction throws, is dropped without notice.
      if (jsCallback.isValid())
        this.callbacks.add(jsCallback);
    }
    catch (Throwable ignored)
    {
    }
  }

  @Override
  public void dispatchOrder(Context context, EarnPointsOrderList list)
  {
    try
    {
      if ((this.callbacks == null) || (this.callbacks.size() <= 0))
        return;
      Iterator iterator = this.callbacks.iterator();
      if (iterator == null)
        return;
      StringBuilder sb = new StringBuilder();
      int i = 0;
      // An empty order list skips the loop entirely, so no script runs.
      while (i < list.size())
      {
        while (iterator.hasNext())
          try
          {
            // The builder is reused across callbacks, so it is cleared before each script is
            // assembled.
            if (sb.length() > 0)
              sb.delete(0, sb.length());
            JsCallback jsCallback = (JsCallback)iterator.next();
            if (jsCallback.isValid())
            {
              // For order ID 7 worth 50 points and callback onPoints, this builds
              // javascript:onPoints(7,50);.
              sb.append("javascript:");
              sb.append(jsCallback.getCallbackName());
              sb.append('(');
              sb.append(list.get(i).getOrderID());
              sb.append(",");
              sb.append(list.get(i).getPoints());
              sb.append(");");
              WebViewRegistry.getInstance().execute(jsCallback.getPackageName(), sb.toString());
            }
          }
          catch (Throwable ignored)
          {
          }
        ++i;
        // every order goes to every registered callback
        iterator = this.callbacks.iterator();
      }
    }
    catch (Throwable ignored)
    {
    }
  }
}
