/*
 * Runnable that delivers one order list to one listener, passing the dispatcher's application
 * context as read at run time.
 */
package com.qd.maindeer.points.os;

class ListenerTask
  implements Runnable
{
  final PointsDispatcher dispatcher;
  final PointsListener listener;
  final EarnPointsOrderList orderList;

  ListenerTask(PointsDispatcher dispatcher, PointsListener listener, EarnPointsOrderList orderList)
  {
    this.dispatcher = dispatcher;
    this.listener = listener;
    this.orderList = orderList;
  }

  @Override
  public void run()
  {
    this.listener.dispatchOrder(this.dispatcher.appContext, this.orderList);
  }
}
