/*
 * An AdInfo whose package, compose, detail and flag parts are set one at a time. The detail goes
 * into the inherited detail field. The two getters read through the package and compose parts.
 */
package com.qd.maindeer.core.sdk.libs.adsbase.ad.info;

import com.qd.maindeer.core.sdk.libs.adsbase.model.info.AdInfo;

/**
 * An ad shown through the bridge, with its package, detail, composition and flags.
 */
public class AdDataInfo extends AdInfo {

    private PackageDataInfo packageDataInfo;
    private ComposeDataInfo composeDataInfo;
    private FlagDataInfo flagDataInfo;

    public AdDataInfo(String adId, int downloadType) {
        super(adId, downloadType);
    }

    public void setPackageDataInfo(PackageDataInfo packageDataInfo) {
        this.packageDataInfo = packageDataInfo;
    }

    public void setDetailDataInfo(DetailDataInfo detailDataInfo) {
        // Stored in AdInfo's own detail field, not a field of this class.
        this.detail = detailDataInfo;
    }

    public void setComposeDataInfo(ComposeDataInfo composeDataInfo) {
        this.composeDataInfo = composeDataInfo;
    }

    public void setFlagDataInfo(FlagDataInfo flagDataInfo) {
        this.flagDataInfo = flagDataInfo;
    }

    public String getPackageName() {
        // Null until a package part is set, and likewise getAppName until a compose part is set.
        return packageDataInfo == null ? null : packageDataInfo.packageName;
    }

    public String getAppName() {
        return composeDataInfo == null ? null : composeDataInfo.appName;
    }
}
