/*
 * Base for handlers whose parameters arrive as JSON text. invoke parses the text, reads a nested
 * object from it, passes that object to the subclass's handle, and returns the resulting JSON as
 * text.
 */
package com.qd.maindeer.a.y.libs.adsbase.js.base.bridge;

import com.qd.maindeer.sdk.core.libs.common.util.JsonReader;

import org.json.JSONObject;

public abstract class JsonParamMethod extends JsMethod
{
  protected abstract JSONObject handle(JsBridgeInterface bridge, Scheduler scheduler, JSONObject params);

  @Override
  public String invoke(JsBridgeInterface bridge, Scheduler scheduler, String params)
  {
    String result;
    try
    {
      // Missing text, JSON that cannot be parsed and a missing nested object each give status code
      // 2. A null result from handle or any thrown error gives code 3.
      if (params == null)
      {
        result = codeString(2);
      }
      else
      {
        JSONObject root = JsonReader.parseJson(params);
        if (root == null)
        {
          result = codeString(2);
        }
        else
        {
          JSONObject args = JsonReader.optJson(root, "", null);
          if (args == null)
          {
            result = codeString(2);
          }
          else
          {
            result = resultString(handle(bridge, scheduler, args));
          }
        }
      }
    }
    catch (Throwable ignored)
    {
      result = JsMethod.codeString(3);
    }
    return result;
  }
}
