/*
 * Stand-in for Umeng update's UmengUpdateAgent. Its update server is the system property
 * "umeng.update.version_code" (the newest version code), which a run or a test sets; without it
 * the check reports 3 (no answer). The check answers on the main thread: with auto popup on, the
 * agent shows its update dialog itself; with it off, the result goes to the update listener.
 */
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {

    private static boolean autoPopup = true;
    private static UmengUpdateListener updateListener;
    private static UmengDialogButtonListener dialogListener;

    /** Restores the defaults: auto popup on, no update listener, no dialog listener. */
    public static void setDefault() {
        autoPopup = true;
        updateListener = null;
        dialogListener = null;
    }

    /*
     * The check here is always a full one, over any network, so the switches of delta update,
     * Wi-Fi only and config check change nothing.
     */
    public static void setDeltaUpdate(boolean enabled) {
    }

    public static void setUpdateOnlyWifi(boolean enabled) {
    }

    public static void setUpdateCheckConfig(boolean enabled) {
    }

    public static void setUpdateAutoPopup(boolean enabled) {
        autoPopup = enabled;
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    public static void setDialogListener(UmengDialogButtonListener listener) {
        dialogListener = listener;
    }

    /**
     * Compares the newest version with the app's own versionCode, whatever the network.
     */
    public static void forceUpdate(final Context context) {
        int status = 3;
        UpdateResponse response = null;
        String newest = System.getProperty("umeng.update.version_code");
        if (newest != null) {
            try {
                int own = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                response = new UpdateResponse(Integer.parseInt(newest.trim()));
                status = response.versionCode > own ? 0 : 1;
            } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
                status = 3;
            }
        }
        final int result = status;
        final UpdateResponse answer = response;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (autoPopup) {
                    if (result == 0) {
                        showUpdateDialog(context, answer);
                    }
                } else if (updateListener != null) {
                    updateListener.onUpdateReturned(result, answer);
                }
            }
        });
    }

    /**
     * Offers the new version; "Update" reports 5 and "Not now" 6 to the dialog listener.
     */
    public static void showUpdateDialog(Context context, UpdateResponse response) {
        DialogInterface.OnClickListener buttons = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialogListener != null) {
                    dialogListener.onClick(which == DialogInterface.BUTTON_POSITIVE ? 5 : 6);
                }
            }
        };
        new AlertDialog.Builder(context)
                .setTitle("New version")
                .setMessage("Version " + response.versionCode + " is available.")
                .setCancelable(false)
                .setPositiveButton("Update", buttons)
                .setNegativeButton("Not now", buttons)
                .show();
    }
}
