package com.qd.maindeer.a.y.libs.adsbase.js.model;

import com.qd.maindeer.sdk.core.libs.common.util.StringUtils;

import java.io.Serializable;

/**
 * Who an ad action is reported for: the ad's source platform (sp), placement (pid), ad id and
 * data (dcId), and the action type.
 */
public class JsAdRequest implements Serializable {

    private String sp;
    private String pid;
    private String adId;
    private String dcId;
    private int type;

    public String getSp() {
        return sp;
    }

    public void setSp(String sp) {
        this.sp = sp;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getDcId() {
        return dcId;
    }

    public void setDcId(String dcId) {
        this.dcId = dcId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** All four ids are known. */
    public boolean isValid() {
        return !StringUtils.isEmpty(sp) && !StringUtils.isEmpty(pid) && !StringUtils.isEmpty(adId)
                && !StringUtils.isEmpty(dcId);
    }
}
