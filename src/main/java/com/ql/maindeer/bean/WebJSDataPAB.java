package com.ql.maindeer.bean;

/**
 * A web page's share request: a share type (0 webpage, 1 image, 2 plain), b the platform, c title, d text, e image URL, f link, g spare.
 */
public class WebJSDataPAB {
    private int a;
    private int b;
    private String c;
    private String d;
    private String e;
    private String f;
    private String g;

    public int getA() {
        return a;
    }

    public int getB() {
        return b;
    }

    public String getC() {
        return c;
    }

    public String getD() {
        return d;
    }

    public String getE() {
        return e;
    }

    public String getF() {
        return f;
    }

    public String getG() {
        return g;
    }
}
