package com.qd.maindeer.sdk.points.libs.adsbase.text;

/**
 * Texts of the points messages.
 */
public class AdStrings {

    /** Follows the app's name in the title of a points notification. */
    public static String getNotificationTitleSuffix() {
        return ": points earned";
    }
}
