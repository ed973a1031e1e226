package com.qd.maindeer.points.os;

import android.content.Context;

/**
 * Hears of earned-points orders.
 */
public interface PointsListener {

    void dispatchOrder(Context context, EarnPointsOrderList list);
}
