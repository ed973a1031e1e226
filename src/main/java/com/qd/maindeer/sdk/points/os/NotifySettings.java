package com.qd.maindeer.sdk.points.os;

/**
 * Which channels show earned points: the toast and the notification, both on.
 */
public class NotifySettings {

    private static final boolean TOAST = true;
    private static final boolean NOTIFICATION = true;

    public static boolean isToastEnabled() {
        return TOAST;
    }

    public static boolean isNotificationEnabled() {
        return NOTIFICATION;
    }
}
