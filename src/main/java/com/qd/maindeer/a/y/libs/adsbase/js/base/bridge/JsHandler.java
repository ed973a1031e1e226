/*
 * One call: receives the bridge, a Scheduler and raw parameters, and returns reply text.
 */
package com.qd.maindeer.a.y.libs.adsbase.js.base.bridge;

public abstract interface JsHandler
{
  public abstract String invoke(JsBridgeInterface bridge, Scheduler scheduler, String params);
}
