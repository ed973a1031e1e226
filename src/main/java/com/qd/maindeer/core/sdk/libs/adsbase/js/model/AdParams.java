package com.qd.maindeer.core.sdk.libs.adsbase.js.model;

import com.qd.maindeer.a.y.libs.adsbase.js.model.JsAdRequest;

import org.json.JSONObject;

/**
 * The delivery parameters of an ad from a page: app id, SDK id, ad id and ad data, which are the
 * JsAdRequest's source, placement, ad id and data.
 */
public class AdParams extends JsAdRequest {

    private JSONObject extra;

    public void setAppId(String appId) {
        setSp(appId);
    }

    public void setSdkId(String sdkId) {
        setPid(sdkId);
    }

    public void setAdData(String adData) {
        setDcId(adData);
    }

    public void setExtra(JSONObject extra) {
        this.extra = extra;
    }
}
