/*
 * Runnable that playAd posts off the main thread; it reloads the bridge's controller and drops any
 * error.
 */
package com.qd.maindeer.a.y.libs.adsbase.js.base.bridge;

class ReloadTask
  implements Runnable
{
  final AdJsBridge bridge;

  ReloadTask(AdJsBridge bridge)
  {
    this.bridge = bridge;
  }

  @Override
  public void run()
  {
    try
    {
      this.bridge.adController.reload();
    }
    catch (Throwable ignored)
    {
    }
  }
}
