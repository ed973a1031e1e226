/*
 * A Serializable value object that carries a page request from the launcher to QianDeerA inside an
 * Intent. AdLaunchTask stores it under EXTRA_KEY and QianDeerA reads it back from there. Every
 * field must stay serializable for that trip, which is why the extra is an AdExtra and the
 * listener is typed as Serializable.
 */
package com.qd.maindeer.a.y.libs.adsbase.js.model;

import com.qd.maindeer.a.y.libs.adsbase.extra.AdExtra;

import java.io.Serializable;

/**
 * What a page asks the SDK to show: its URL (posted with postData when the load type is 2), the
 * level and mode of the SDK, and the page's display settings. It travels in an Intent.
 */
public class BaseRequest implements Serializable {

    /**
     * The sender and the receiver must use this same key, or the receiver gets null.
     */
    public static final String EXTRA_KEY = "com.qd.maindeer.request";

    /**
     * Fixed at construction, whereas mode has a setter and can change.
     */
    private final int level;
    private int mode;
    /**
     * This class has no setter for it, so it stays 0 unless the object is deserialized with
     * another value.
     */
    private int status;
    private int loadType;
    private String url;
    private String postData;
    private int style;
    private AdExtra extra;
    private String content;
    private String params;
    private String options;
    private String source;
    private String channel;
    /**
     * Typed Serializable so the request can still be put in an Intent; a listener that is not
     * serializable cannot be stored here.
     */
    private Serializable listener;

    public BaseRequest(int level, int mode) {
        this.level = level;
        this.mode = mode;
    }

    public int getLevel() {
        return level;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getStatus() {
        return status;
    }

    public int getLoadType() {
        return loadType;
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPostData() {
        return postData;
    }

    public void setPostData(String postData) {
        this.postData = postData;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public AdExtra getExtra() {
        return extra;
    }

    public void setExtra(AdExtra extra) {
        this.extra = extra;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public Serializable getListener() {
        return listener;
    }

    public void setListener(Serializable listener) {
        this.listener = listener;
    }
}
