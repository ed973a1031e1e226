package com.qd.maindeer.core.sdk.libs.adsbase.delivery.status;

/**
 * How far an ad has come: status code 1 once shown, sub status 1 once clicked.
 */
public class AdStatus {

    private final int statusCode;
    private final int subStatus;

    AdStatus(int statusCode, int subStatus) {
        this.statusCode = statusCode;
        this.subStatus = subStatus;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getSubStatus() {
        return subStatus;
    }
}
