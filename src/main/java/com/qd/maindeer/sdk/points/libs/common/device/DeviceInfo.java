/*
 * Reads the device id and subscriber id from TelephonyManager and the Android id from secure
 * settings. The two telephony getters also return "" when the lookup throws a RuntimeException,
 * such as a SecurityException when phone-state permission is missing.
 */
package com.qd.maindeer.sdk.points.libs.common.device;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Device ids; "" where one cannot be read.
 */
public class DeviceInfo {

    public static String getImei(Context context) {
        try {
            return nonNull(((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getImsi(Context context) {
        try {
            return nonNull(((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getAndroidId(Context context) {
        return nonNull(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    /**
     * Maps null to "", so none of the three getters hands back null.
     */
    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
