package com.qd.maindeer.core.sdk.libs.adsbase.ad.info;

/**
 * How an ad is shown: app name, title, sort order and type.
 */
public class ComposeDataInfo {

    String appName;
    private String showTitle;
    private int sort;
    private int type;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setType(int type) {
        this.type = type;
    }
}
