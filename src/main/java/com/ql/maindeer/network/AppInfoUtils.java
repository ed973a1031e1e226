/*
 * Gathers facts about the app, the device and its network from system services and package
 * metadata. Each getter has its own fallback: the network getters give false or -1 when there is
 * no active network, and the version getters give "" or 0 when the package lookup fails. The
 * user-name, MAC, phone-number and channel getters catch their lookup's exception and return ""
 * instead. Nothing is cached, so every call queries the system again.
 */
package com.ql.maindeer.network;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.ql.maindeer.QLApplication;
import com.ql.maindeer.bean.LoginData;

/**
 * Facts about the app, the device and its network, sent with the login and the crash log.
 */
public class AppInfoUtils {

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A network that is still connecting counts as not connected, because isConnected is true
        // only once the link is up.
        return info != null && info.isConnected();
    }

    /**
     * The ConnectivityManager type of the active network, or -1 without one.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // For example, Wi-Fi gives ConnectivityManager.TYPE_WIFI (1) and mobile data gives
        // TYPE_MOBILE (0).
        return info == null ? -1 : info.getType();
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager is treated like having no active network, so both network getters take
        // their fallback.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static String getAppName(Context context) {
        // loadLabel falls back to the package name when the app sets no label.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Returning null lets each version getter pick its own default, "" or 0.
            return null;
        }
    }

    /**
     * The name of the stored user, or "" before the first login.
     */
    public static String getUserName() {
        try {
            // Parses the user JSON kept under sp_user_info; any LoginData field missing from that
            // JSON stays null or 0.
            LoginData data = JsonUtils.fromJson(LoginData.class,
                    PrefsManager.getInstance(QLApplication.getInstance()).getString("sp_user_info"));
            // Both a missing stored user and a stored user without a name end in "".
            if (data != null && data.getName() != null) {
                return data.getName();
            }
        } catch (Exception e) {
            // A parse failure is only printed, and the method still returns "".
            e.printStackTrace();
        }
        return "";
    }

    public static String getMacAddress(Context context) {
        try {
            // A null WifiManager throws inside the try, and the method then returns "".
            WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return manager.getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The line-1 number, or "" when it cannot be read (READ_PHONE_STATE denied).
     */
    public static String getPhoneNumber(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String number = manager.getLine1Number();
            // getLine1Number can return null, for example when the SIM holds no number, and that
            // becomes "".
            return number == null ? "" : number;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The UMENG_CHANNEL meta-data of the manifest, or "" without one.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // Bundle.getString gives null both for a missing key and for a value that is not a
            // string, so either case returns "".
            if (info.metaData != null && info.metaData.getString("UMENG_CHANNEL") != null) {
                return info.metaData.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }
}
