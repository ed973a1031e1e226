/*
 * A BaseRequest with extra ad-slot settings: slot, unit, position, size, timeout, retry count and
 * config text. It adds no logic. The fields stay null or 0 until set, and they serialize with the
 * rest of the request when it travels in an Intent.
 */
package com.qd.maindeer.a.y.libs.adsbase.js.model;

/**
 * A request for an ad slot.
 */
public class AdRequest extends BaseRequest {

    private String slot;
    private String unit;
    private String position;
    private int size;
    private int timeout;
    private int retry;
    private String config;

    /**
     * Level and mode go to BaseRequest unchanged; the level cannot be changed later.
     */
    public AdRequest(int level, int mode) {
        super(level, mode);
    }

    public String getSlot() {
        return slot;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getRetry() {
        return retry;
    }

    public void setRetry(int retry) {
        this.retry = retry;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }
}
