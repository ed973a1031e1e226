package com.qd.maindeer.sdk.core.libs.common.net.request;

/**
 * Where a request goes (host, or "" for the endpoint; path) and its timeout in milliseconds.
 */
public class RequestBuilder {

    String host = "";
    String path = "";
    int timeout = 10000;

    public void setHost(String host) {
        this.host = host;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /** The host, or the endpoint when the host is "", with the path. */
    public String url(String endpoint) {
        return (host.isEmpty() ? endpoint : host) + path;
    }

    public int getTimeout() {
        return timeout;
    }
}
