package com.qd.maindeer.core.sdk.libs.adsbase.model.info;

/**
 * Where an ad's file is downloaded from, and its format (the file extension).
 */
public class AdDetail {

    private String url;
    private String format = "";

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }
}
