package com.qd.maindeer.sdk.points.libs.adsbase.web.ad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.qd.maindeer.a.y.libs.adsbase.js.base.api.ActionJsSetting;
import com.qd.maindeer.a.y.libs.adsbase.js.base.api.JsSetting;
import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.JsHandler;
import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.JsMethod;
import com.qd.maindeer.os.js.JsHandlerFactory;
import com.qd.maindeer.sdk.points.libs.adsbase.web.ad.params.AdParams;

/**
 * The SDK's web view. Its page calls the bridge through the JavaScript interface "qdsdk":
 * qdsdk.invoke(category, code, params) returns the handler's JSON text.
 */
public class AdWebView extends WebView {

    private static final JsSetting[] SETTINGS = {new JsHandlerFactory(), new ActionJsSetting()};

    private final AdParams params;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public AdWebView(Context context, AdParams params) {
        super(context);
        this.params = params;
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "qdsdk");
    }

    /** The handler of the first setting that takes the category, or the unsupported code. */
    @JavascriptInterface
    public String invoke(int category, int code, String json) {
        for (JsSetting setting : SETTINGS) {
            if (setting.isEnabled(category)) {
                JsHandler handler = setting.findHandler(category, code);
                return handler == null ? JsMethod.codeString(4) : handler.invoke(params.getJsBridge(), params.getHost(), json);
            }
        }
        return JsMethod.codeString(4);
    }
}
