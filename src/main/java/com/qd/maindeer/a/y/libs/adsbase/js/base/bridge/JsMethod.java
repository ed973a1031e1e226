package com.qd.maindeer.a.y.libs.adsbase.js.base.bridge;

import com.qd.maindeer.a.y.libs.adsbase.js.base.api.BridgeTag;

import org.json.JSONObject;

public abstract class JsMethod
  implements JsHandler
{
  protected BridgeTag tag;
  protected JsTarget target;

  /** Returns the status object for the given code as text, or an empty string. */
  public static String codeString(int code)
  {
    try
    {
      JSONObject json = codeJson(code);
      if (json != null)
        return json.toString();
    }
    catch (Throwable ignored)
    {
    }
    return "";
  }

  /** Returns the result as text, or the status text for code 3 when it is missing. */
  static String resultString(JSONObject result)
  {
    if (result != null)
    {
      try
      {
        return result.toString();
      }
      catch (Throwable ignored)
      {
      }
    }
    return codeString(3);
  }

  /** Builds a status object carrying the given code. */
  public static JSONObject codeJson(int code)
  {
    JSONObject json;
    try
    {
      json = new JSONObject();
      json.put("", code);
    }
    catch (Throwable ignored)
    {
      json = null;
    }
    return json;
  }

  public void setTag(BridgeTag tag)
  {
    this.tag = tag;
  }

  public void setTarget(JsTarget target)
  {
    this.target = target;
  }
}
