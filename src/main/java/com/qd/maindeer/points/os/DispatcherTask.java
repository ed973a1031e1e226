/*
 * Runnable that, when run, hands its stored order list to the shared PointsDispatcher for
 * delivery.
 */
package com.qd.maindeer.points.os;

import android.content.Context;

class DispatcherTask
  implements Runnable
{
  final Context context;
  final PointsOwner owner;
  final EarnPointsOrderList orderList;

  DispatcherTask(PointsOwner pointsOwner, Context context, EarnPointsOrderList orderList)
  {
    this.owner = pointsOwner;
    this.context = context;
    this.orderList = orderList;
  }

  @Override
  public void run()
  {
    // getInstance builds the dispatcher from this context only if none exists yet.
    PointsDispatcher.getInstance(this.context).notifyListeners(this.orderList);
  }
}
