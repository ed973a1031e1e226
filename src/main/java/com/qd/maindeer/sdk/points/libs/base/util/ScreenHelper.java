/*
 * Reads the screen's width and height in pixels from the resources' DisplayMetrics. Each
 * getInstance call builds a new helper instead of sharing one.
 */
package com.qd.maindeer.sdk.points.libs.base.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The size of the screen, in pixels.
 */
public class ScreenHelper {

    private final DisplayMetrics metrics;

    private ScreenHelper(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    public static ScreenHelper getInstance(Context context) {
        return new ScreenHelper(context);
    }

    public int getWidth() {
        return metrics.widthPixels;
    }

    public int getHeight() {
        return metrics.heightPixels;
    }
}
