/*
 * Serializable abstract settings that map a category and code to a JsHandler and report whether a
 * category is enabled.
 */
package com.qd.maindeer.a.y.libs.adsbase.js.base.api;

import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.JsHandler;

import java.io.Serializable;

public abstract class JsSetting
  implements Serializable
{
  public abstract JsHandler findHandler(int category, int code);

  public abstract boolean isEnabled(int category);
}
