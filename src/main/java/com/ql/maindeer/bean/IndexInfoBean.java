package com.ql.maindeer.bean;

/**
 * Dashboard answer: c is the result code (0 = success), d the dashboard.
 */
public class IndexInfoBean {
    private int c;
    private IndexInfoData d;

    public int getC() {
        return c;
    }

    public IndexInfoData getD() {
        return d;
    }
}
