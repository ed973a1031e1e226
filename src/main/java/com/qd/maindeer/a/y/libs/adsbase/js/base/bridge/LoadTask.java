/*
 * Runnable that playAd posts off the main thread. It POSTs the request URL with the post data
 * converted to bytes, using the bridge's controller, and drops errors.
 */
package com.qd.maindeer.a.y.libs.adsbase.js.base.bridge;

import org.apache.http.util.EncodingUtils;

class LoadTask
  implements Runnable
{
  final AdJsBridge bridge;

  LoadTask(AdJsBridge bridge)
  {
    this.bridge = bridge;
  }

  @Override
  public void run()
  {
    try
    {
      this.bridge.adController.postUrl(this.bridge.request.getUrl(), EncodingUtils.getBytes(this.bridge.request.getPostData(), "BASE64"));
    }
    catch (Throwable ignored)
    {
    }
  }
}
