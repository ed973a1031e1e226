package com.qd.maindeer.points.core.libs.adsbase.common;

/**
 * Base of the SDK's helpers.
 */
public abstract class BaseHelper {
}
