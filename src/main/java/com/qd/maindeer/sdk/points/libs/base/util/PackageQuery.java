package com.qd.maindeer.sdk.points.libs.base.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.File;

/**
 * Packages: installed apps, and downloaded files.
 */
public class PackageQuery {

    public static PackageInfoBean getPackageInfo(Context context, String packageName) throws PackageManager.NameNotFoundException {
        PackageManager manager = context.getPackageManager();
        ApplicationInfo info = manager.getApplicationInfo(packageName, 0);
        return new PackageInfoBean(info.icon, info.loadLabel(manager));
    }

    /** Removes the downloaded file unless it is a package to install. */
    public static void removeFile(Context context, String path) {
        if (context.getPackageManager().getPackageArchiveInfo(path, 0) == null) {
            new File(path).delete();
        }
    }
}
