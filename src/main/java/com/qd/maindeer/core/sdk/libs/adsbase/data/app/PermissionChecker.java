package com.qd.maindeer.core.sdk.libs.adsbase.data.app;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * The storage permission a download to shared storage needs.
 */
public class PermissionChecker {

    /** True when granted; otherwise asks for it through the activity, if there is one. */
    public static boolean check(Context context, Activity activity) {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(new String[] {permission}, 0);
        }
        return false;
    }
}
