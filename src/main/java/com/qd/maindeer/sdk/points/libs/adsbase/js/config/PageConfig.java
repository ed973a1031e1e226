package com.qd.maindeer.sdk.points.libs.adsbase.js.config;

import com.qd.maindeer.a.y.libs.adsbase.js.model.BaseRequest;

/**
 * The request of the offer-wall page.
 */
public class PageConfig extends BaseRequest {

    public PageConfig(int level, int mode) {
        super(level, mode);
    }
}
