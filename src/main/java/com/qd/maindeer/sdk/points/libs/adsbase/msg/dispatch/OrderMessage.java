package com.qd.maindeer.sdk.points.libs.adsbase.msg.dispatch;

/**
 * The message of an order, for the user.
 */
public class OrderMessage {

    String orderId;
    String message;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
