/*
 * Runnable that AdJsBridge.postTask queues on TaskExecutor. When run, it passes the cache request
 * and callback to the CacheManager obtained from the bridge's application context, and drops any
 * error thrown while handling them.
 */
package com.qd.maindeer.a.y.libs.adsbase.js.base.bridge;

import com.qd.maindeer.a.y.libs.adsbase.js.model.CacheCallback;
import com.qd.maindeer.a.y.libs.adsbase.js.model.CacheRequest;
import com.qd.maindeer.a.y.libs.adsbase.store.cache.CacheManager;

class InvokeTask
  implements Runnable
{
  final AdJsBridge bridge;
  final CacheRequest request;
  final CacheCallback callback;

  InvokeTask(AdJsBridge bridge, CacheRequest request, CacheCallback callback)
  {
    this.bridge = bridge;
    this.request = request;
    this.callback = callback;
  }

  @Override
  public void run()
  {
    try
    {
      CacheManager.getInstance(this.bridge.context).handle(this.request, this.callback);
    }
    catch (Throwable ignored)
    {
    }
  }
}
