package com.qd.maindeer.sdk.points.libs.adsbase.web.ad.params;

import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.AdJsBridge;
import com.qd.maindeer.sdk.points.libs.adsbase.web.ad.host.WebHost;

/**
 * What the SDK's web view works with: the bridge its page calls and the host it runs on.
 */
public class AdParams {

    private int type;
    private AdJsBridge jsBridge;
    private WebHost host;

    public void setType(int type) {
        this.type = type;
    }

    public void setJsBridge(AdJsBridge jsBridge) {
        this.jsBridge = jsBridge;
    }

    public void setHost(WebHost host) {
        this.host = host;
    }

    public AdJsBridge getJsBridge() {
        return jsBridge;
    }

    public WebHost getHost() {
        return host;
    }
}
