package com.ql.maindeer.network;

import android.content.Context;
import android.os.Build;

/**
 * Network gate of the launch screen.
 */
public class NetworkUtil {

    /**
     * True on an emulator build, where the app refuses to run (the is_simulator toast).
     */
    public static boolean isBlocked(Context context) {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.HARDWARE.equals("goldfish") || Build.HARDWARE.equals("ranchu")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for");
    }
}
