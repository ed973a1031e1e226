package com.qd.maindeer.core.sdk.libs.adsbase.model.info;

/**
 * An ad: its id, its download type and its download detail.
 */
public class AdInfo {

    private final String id;
    private final int type;
    protected AdDetail detail = new AdDetail();

    public AdInfo(String id, int type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public AdDetail getDetail() {
        return detail;
    }
}
