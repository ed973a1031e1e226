package com.ql.maindeer.bean;

import java.io.Serializable;

/**
 * The logged-in user, stored as JSON in the preferences and handed between screens in an Intent.
 */
public class LoginData implements Serializable {
    private String ssid;
    private String base;
    private String headimg;
    private String name;
    private int id;

    public String getSsid() {
        return ssid;
    }

    public String getBase() {
        return base;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
