package com.ql.maindeer.bean;

/**
 * One entry of the home grid: typ 1 is a default row, anything else an activity row.
 */
public class IndexInfoDataMenu {
    private int typ;
    private String name;
    private String dot;
    private String icon;
    private String url;

    public int getTyp() {
        return typ;
    }

    public String getName() {
        return name;
    }

    public String getDot() {
        return dot;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
