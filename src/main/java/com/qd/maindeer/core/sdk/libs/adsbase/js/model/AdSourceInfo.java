package com.qd.maindeer.core.sdk.libs.adsbase.js.model;

/**
 * Where an ad was shown: the show id, the source info (its scenes) and the page's callback
 * function, which hears of the ad's download.
 */
public class AdSourceInfo {

    final String showId;
    final String sourceInfo;
    final String para;

    public AdSourceInfo(String showId, String sourceInfo, String para) {
        this.showId = showId;
        this.sourceInfo = sourceInfo;
        this.para = para;
    }

    public String getShowId() {
        return showId;
    }

    public String getSourceInfo() {
        return sourceInfo;
    }

    public String getPara() {
        return para;
    }
}
