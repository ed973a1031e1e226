package com.qd.maindeer.sdk.core.libs.adsbase.js;

/**
 * The outcome of a bridge operation.
 */
public enum JsResultCode {
    Success,
    Exception,
    UnSupport
}
