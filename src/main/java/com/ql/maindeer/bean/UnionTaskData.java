package com.ql.maindeer.bean;

/**
 * One union task: show is 1 when it is listed, adId picks its icon.
 */
public class UnionTaskData {
    private int show;
    private int adId;
    private String depict;

    public int isShow() {
        return show;
    }

    public int getAdId() {
        return adId;
    }

    public String getDepict() {
        return depict;
    }
}
