package com.qd.maindeer.core.sdk.libs.common.helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.net.URISyntaxException;

/**
 * Installed apps: checks, and opening them. A name is a package name (parse type 0) or an intent
 * URI (parse type 1).
 */
public class PackageHelper {

    private static PackageInfo installed(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }

    /** The intent the name stands for, or null. */
    private static Intent intent(Context context, String name, int parseType) {
        try {
            return parseType == 1 ? Intent.parseUri(name, 0) : context.getPackageManager().getLaunchIntentForPackage(name);
        } catch (URISyntaxException e) {
            return null;
        }
    }

    /** The package is installed, or the intent URI reaches an app. */
    public static boolean isPackageExist(Context context, String name, int parseType) {
        if (parseType == 1) {
            Intent intent = intent(context, name, 1);
            return intent != null && intent.resolveActivity(context.getPackageManager()) != null;
        }
        return installed(context, name) != null;
    }

    /** The package exists and was installed by the installer the tag names. */
    public static boolean isPackageExistWithTag(Context context, String name, int parseType, String tag) {
        return isPackageExist(context, name, parseType) && tag != null
                && tag.equals(context.getPackageManager().getInstallerPackageName(name));
    }

    /** The package, or the intent URI, has an activity to open. */
    public static boolean isPackageRegistered(Context context, String name, int parseType) {
        Intent intent = intent(context, name, parseType);
        return intent != null && intent.resolveActivity(context.getPackageManager()) != null;
    }

    /** Opens the app; false when it has nothing to open. */
    public static boolean openApp(Context context, String packageName) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch == null) {
            return false;
        }
        context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }

    /** The package is installed at versionCode or newer. */
    public static boolean isPackageAvailable(Context context, String packageName, int versionCode) {
        PackageInfo info = installed(context, packageName);
        return info != null && info.versionCode >= versionCode;
    }

    /** The package the intent URI names is installed at versionCode or newer. */
    public static boolean matchAnyPackage(Context context, String uri, int versionCode) {
        Intent intent = intent(context, uri, 1);
        if (intent == null) {
            return false;
        }
        String packageName = intent.getPackage() != null ? intent.getPackage()
                : intent.getData() != null ? intent.getData().getSchemeSpecificPart() : null;
        return packageName != null && isPackageAvailable(context, packageName, versionCode);
    }

    /** Every package of the list, split at separator, is installed at versionCode or newer. */
    public static boolean matchAllPackages(Context context, String packages, int versionCode, String separator) {
        for (String packageName : packages.split(java.util.regex.Pattern.quote(separator))) {
            if (!isPackageAvailable(context, packageName.trim(), versionCode)) {
                return false;
            }
        }
        return true;
    }

    /** Opens the ad's URL in the app, with the referrer. */
    public static void startConversion(Context context, String url, String packageName, String referrer) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(packageName)
                .putExtra(Intent.EXTRA_REFERRER, Uri.parse(referrer)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Asks to uninstall the package again. */
    public static void cancelInstall(Context context, String packageName) {
        context.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void startPackage(Context context, String packageName, int flags) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            context.startActivity(launch.addFlags(flags));
        }
    }

    /** Opens the app of the placement (its package name). */
    public static void openPlacement(Context context, String placementId) {
        openApp(context, placementId);
    }
}
