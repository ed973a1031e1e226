/*
 * Empty marker interface; JsMethod holds one through setTarget.
 */
package com.qd.maindeer.a.y.libs.adsbase.js.base.bridge;

public abstract interface JsTarget
{
}
