/*
 * Base for handlers that ignore their parameter text. invoke returns handle's JSON as text, or
 * status code 3 when the result is null or handle throws.
 */
package com.qd.maindeer.a.y.libs.adsbase.js.base.bridge;

import org.json.JSONObject;

public abstract class JsonResultMethod extends JsMethod
{
  protected abstract JSONObject handle(JsBridgeInterface bridge, Scheduler scheduler);

  @Override
  public String invoke(JsBridgeInterface bridge, Scheduler scheduler, String params)
  {
    String result;
    try
    {
      result = resultString(handle(bridge, scheduler));
    }
    catch (Throwable ignored)
    {
      result = JsMethod.codeString(3);
    }
    return result;
  }
}
