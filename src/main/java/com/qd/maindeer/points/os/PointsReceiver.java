package com.qd.maindeer.points.os;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears the tap on a points notification and brings the app to the front.
 */
public class PointsReceiver extends BroadcastReceiver {

    /** The action of the notification's broadcast. */
    public static String getAction(Context context) {
        return context.getPackageName() + ".POINTS_NOTIFICATION";
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED));
        }
    }
}
