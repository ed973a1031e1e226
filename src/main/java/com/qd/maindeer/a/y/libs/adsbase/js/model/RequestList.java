package com.qd.maindeer.a.y.libs.adsbase.js.model;

import java.util.ArrayList;

/**
 * Requests to show, the first one first.
 */
public class RequestList extends ArrayList<BaseRequest> {
}
