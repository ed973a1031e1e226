/*
 * Holds a package name and a JavaScript function name, with optional arguments that go before the
 * event's, and compares instances by the two names alone, so a set or map keeps one entry per
 * registered function.
 */
package com.qd.maindeer.sdk.core.libs.adsbase.js.callback;

/**
 * A page's JavaScript function and the id it was registered under, with the arguments that go
 * before the event's.
 */
public class JsCallback {

    private final String packageName;
    private final String callback;
    private final String args;

    public JsCallback(String packageName, String callback) {
        this(packageName, callback, null);
    }

    public JsCallback(String packageName, String callback, String args) {
        this.packageName = packageName;
        this.callback = callback;
        this.args = args;
    }

    /**
     * Both names must be non-null and non-empty; args may be null either way.
     */
    public boolean isValid() {
        return packageName != null && packageName.length() > 0 && callback != null && callback.length() > 0;
    }

    public String getCallbackName() {
        return callback;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getArgs() {
        return args;
    }

    @Override
    public boolean equals(Object other) {
        // args takes no part in equality, so two callbacks that differ only in their arguments are
        // equal; a null packageName or callback makes this throw a NullPointerException.
        return other instanceof JsCallback && packageName.equals(((JsCallback) other).packageName)
                && callback.equals(((JsCallback) other).callback);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal callbacks always hash alike: 31 times the
        // package name's hash plus the function name's.
        return packageName.hashCode() * 31 + callback.hashCode();
    }
}
