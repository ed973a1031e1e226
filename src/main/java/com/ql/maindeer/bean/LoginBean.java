package com.ql.maindeer.bean;

/**
 * Login answer: c is the result code (0 = success), d the user.
 */
public class LoginBean {
    private int c;
    private LoginData d;

    public int getC() {
        return c;
    }

    public LoginData getD() {
        return d;
    }
}
