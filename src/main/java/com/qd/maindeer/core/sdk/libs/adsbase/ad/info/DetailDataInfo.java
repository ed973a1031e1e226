package com.qd.maindeer.core.sdk.libs.adsbase.ad.info;

import com.qd.maindeer.core.sdk.libs.adsbase.model.info.AdDetail;

/**
 * The detail of an ad shown through the bridge.
 */
public class DetailDataInfo extends AdDetail {

    private String noticeAdId;

    public void setNoticeAdId(String noticeAdId) {
        this.noticeAdId = noticeAdId;
    }
}
