package com.qd.maindeer.core.sdk.libs.adsbase.delivery.report.tracker;

/**
 * A tracking report to send: when, where to, its type, when it expires, and the ad's sequence.
 */
public class TrackerRecord {

    final long time;
    final String url;
    final int type;
    final long expiresAt;
    public int sequence;

    public TrackerRecord(long time, String url, int type, long expiresAt) {
        this.time = time;
        this.url = url;
        this.type = type;
        this.expiresAt = expiresAt;
    }
}
