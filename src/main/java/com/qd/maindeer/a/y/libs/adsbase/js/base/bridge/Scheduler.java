/*
 * Gives handlers a result code and a way to post Runnables, reporting acceptance as a boolean.
 */
package com.qd.maindeer.a.y.libs.adsbase.js.base.bridge;

import com.qd.maindeer.sdk.core.libs.adsbase.js.JsResultCode;

public abstract interface Scheduler
{
  public abstract JsResultCode getResult();

  public abstract boolean post(Runnable task);
}
