package com.qd.maindeer.core.sdk.libs.common.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Components of the app's manifest.
 */
public class ComponentHelper {

    /** True when the manifest declares the receiver. */
    public static boolean isRegistered(Context context, Class<?> receiver) {
        try {
            context.getPackageManager().getReceiverInfo(new ComponentName(context, receiver), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
