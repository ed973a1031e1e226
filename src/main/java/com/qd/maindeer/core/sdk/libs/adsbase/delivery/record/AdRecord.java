/*
 * Value holder for one ad record. Its fields are package-private so that AdRecordStore can read
 * them directly when saving.
 */
package com.qd.maindeer.core.sdk.libs.adsbase.delivery.record;

/**
 * A priced ad that led to an install.
 */
public class AdRecord {

    int sequence;
    String placementId;
    long createdAt;
    int price;
    String source;
    int status;

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
