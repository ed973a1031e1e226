package com.ql.maindeer.bean;

/**
 * Answer of a plain request: c is the result code (0 = success), err the reason of a refusal.
 */
public class ResultBean {
    private int c;
    private ResultError err;

    public int getC() {
        return c;
    }

    public ResultError getErr() {
        return err;
    }
}
