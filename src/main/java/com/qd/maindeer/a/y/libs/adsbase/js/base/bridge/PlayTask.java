/*
 * Runnable that playAd posts off the main thread to load the bridge request's URL in its
 * controller, ignoring errors.
 */
package com.qd.maindeer.a.y.libs.adsbase.js.base.bridge;

class PlayTask
  implements Runnable
{
  final AdJsBridge bridge;

  PlayTask(AdJsBridge bridge)
  {
    this.bridge = bridge;
  }

  @Override
  public void run()
  {
    try
    {
      this.bridge.adController.loadUrl(this.bridge.request.getUrl());
    }
    catch (Throwable ignored)
    {
    }
  }
}
