/*
 * Looks up the alarm, activity and notification managers through Context.getSystemService and
 * casts each result. Callers then need neither the service-name constant nor the cast, and each
 * call asks the given context again.
 */
package com.qd.maindeer.sdk.points.libs.base.util;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;

/**
 * The system services the SDK uses.
 */
public class SystemServices {

    public static AlarmManager getAlarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    public static ActivityManager getActivityManager(Context context) {
        return (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    public static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
