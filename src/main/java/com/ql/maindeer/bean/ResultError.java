package com.ql.maindeer.bean;

/**
 * Why the server refused a request.
 */
public class ResultError {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
