package com.qd.maindeer.points.os;

/**
 * An earned-points order: its id, the points and the message to show.
 */
public class EarnPointsOrderInfo {

    private final String orderId;
    private final int points;
    private final String message;

    public EarnPointsOrderInfo(String orderId, int points, String message) {
        this.orderId = orderId;
        this.points = points;
        this.message = message;
    }

    public String getOrderID() {
        return orderId;
    }

    public int getPoints() {
        return points;
    }

    public String getMessage() {
        return message;
    }
}
