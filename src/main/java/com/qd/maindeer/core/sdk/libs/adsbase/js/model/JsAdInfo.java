package com.qd.maindeer.core.sdk.libs.adsbase.js.model;

import com.qd.maindeer.a.y.libs.adsbase.js.model.JsAdRequest;
import com.qd.maindeer.core.sdk.libs.adsbase.ad.info.AdDataInfo;
import com.qd.maindeer.core.sdk.libs.adsbase.model.info.AdInfo;

/**
 * An ad a page asks to show (AdShowHandler) and its download (AdCacheManager). Ads from the
 * bridge carry no price and are not removed again.
 */
public class JsAdInfo {

    private AdDataInfo adDataInfo;
    private AdParams adParams;
    private int showTime;
    private String showDesc;
    private String h5Url;
    private String bigDownloadUrl;
    private boolean currentNet;
    private String playerAdId;
    private boolean autoClose;
    private long closeDelay;
    private String convFlowId;
    private String source;

    public void setAdDataInfo(AdDataInfo adDataInfo) {
        this.adDataInfo = adDataInfo;
    }

    public void setAdParams(AdParams adParams) {
        this.adParams = adParams;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public void setShowDesc(String showDesc) {
        this.showDesc = showDesc;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public void setBigDownloadUrl(String bigDownloadUrl) {
        this.bigDownloadUrl = bigDownloadUrl;
    }

    public String getBigDownloadUrl() {
        return bigDownloadUrl;
    }

    public void setCurrentNet(boolean currentNet) {
        this.currentNet = currentNet;
    }

    public void setPlayerAdId(String playerAdId) {
        this.playerAdId = playerAdId;
    }

    public void setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
    }

    public void setCloseDelay(long closeDelay) {
        this.closeDelay = closeDelay;
    }

    public void setConvFlowId(String convFlowId) {
        this.convFlowId = convFlowId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public AdInfo getAdInfo() {
        return adDataInfo;
    }

    /** Who the ad is reported for; null without delivery parameters. */
    public JsAdRequest getRequest() {
        return adParams;
    }

    public boolean isRemovable() {
        return false;
    }

    public String getSource() {
        return source;
    }

    /** An ad that closes itself opens its app once installed. */
    public boolean isAutoLoad() {
        return autoClose;
    }

    public String getPlacementId() {
        return adDataInfo.getId();
    }

    public int getPrice() {
        return 0;
    }

    public String getPackageName() {
        return adDataInfo.getPackageName();
    }

    /** Shown when the file is ready. */
    public String getToastMessage() {
        return showDesc;
    }
}
