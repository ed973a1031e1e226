package com.ql.maindeer.bean;

/**
 * The current activity page: open is 1 when it is to be shown, url is relative to the base URL.
 */
public class IndexInfoDataAct {
    private int open;
    private String url;

    public int getOpen() {
        return open;
    }

    public String getUrl() {
        return url;
    }
}
