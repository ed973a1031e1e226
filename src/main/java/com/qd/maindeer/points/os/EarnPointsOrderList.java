package com.qd.maindeer.points.os;

import java.util.ArrayList;

/**
 * Earned-points orders, delivered together.
 */
public class EarnPointsOrderList extends ArrayList<EarnPointsOrderInfo> {
}
