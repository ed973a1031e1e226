package com.qd.maindeer.core.sdk.libs.adsbase.data.app;

/**
 * An app the SDK follows after it opened its ad: when (seconds), its status and its flow.
 */
public class AppTask {

    String packageName;
    long time;
    int status;
    String flow;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setFlow(String flow) {
        this.flow = flow;
    }
}
