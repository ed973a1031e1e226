/*
 * Process-wide fan-out point for earned-points orders. It keeps the application context, hands
 * each order list first to the JavaScript bridge, then to every listener held by the inherited
 * ListenerRegistry. When TaskExecutor.isMainThread reports true a listener is called inline;
 * otherwise it is posted to TaskExecutor wrapped in a ListenerTask.
 */
package com.qd.maindeer.points.os;

import android.content.Context;

import com.qd.maindeer.sdk.core.libs.common.observer.ListenerRegistry;
import com.qd.maindeer.sdk.core.libs.common.thread.TaskExecutor;

import java.util.List;

class PointsDispatcher extends ListenerRegistry
{
  private static PointsDispatcher instance;
  Context appContext;

  PointsDispatcher(Context context)
  {
    // Keeping the application context rather than the caller's means the singleton holds no
    // reference to a short-lived context; a null result aborts construction.
    this.appContext = context.getApplicationContext();
    if (this.appContext == null)
      throw new NullPointerException("Context is null");
  }

  static synchronized PointsDispatcher getInstance(Context context)
  {
    // Only the first caller's context is used; contexts passed on later calls are ignored.
    if (instance == null)
      instance = new PointsDispatcher(context);
    if (instance == null)
      throw new NullPointerException("Context is null");
    return instance;
  }

  void notifyListeners(EarnPointsOrderList list)
  {
    try
    {
      JsPointsBridge.getInstance().dispatchOrder(this.appContext, list);
    }
    catch (Throwable ignored)
    {
    }
    try
    {
      List listeners = getListeners();
      if ((listeners != null) && (listeners.size() > 0))
      {
        int i = 0;
        while (i < listeners.size())
        {
          // Each listener has its own try, so one failure does not stop delivery to the rest.
          try
          {
            PointsListener pointsListener = (PointsListener)listeners.get(i);
            if (pointsListener != null)
            {
              if (TaskExecutor.isMainThread())
                pointsListener.dispatchOrder(this.appContext, list);
              else
                TaskExecutor.getInstance().post(new ListenerTask(this, pointsListener, list));
            }
          }
          catch (Throwable ignored)
          {
          }
          ++i;
        }
      }
    }
    catch (Throwable ignored)
    {
    }
  }
}
