/*
 * Empty marker interface with no members; JsMethod stores one through setTag.
 */
package com.qd.maindeer.a.y.libs.adsbase.js.base.api;

public interface BridgeTag {
}
