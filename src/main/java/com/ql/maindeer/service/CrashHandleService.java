/*
 * Uploads a saved crash log, when one exists, as a "CrashLog" record to AVOS Cloud storage. The
 * record carries the signed-in user, app version, channel, network type and device identifiers.
 * onStartCommand checks for crash.log under StoragePaths.crashLogDir and passes its path to
 * uploadCrashLog, which builds the record and saves it in the background. The local file is
 * deleted only by CrashSaveCallback when the save succeeds, so after a failed upload crash.log is
 * still on disk the next time the service starts.
 */
package com.ql.maindeer.service;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

import com.avos.avoscloud.AVObject;
import com.ql.maindeer.QLApplication;
import com.ql.maindeer.bean.LoginData;
import com.ql.maindeer.network.AppInfoUtils;
import com.ql.maindeer.network.DeviceUtils;
import com.ql.maindeer.network.JsonUtils;
import com.ql.maindeer.network.PrefsManager;
import com.ql.maindeer.network.StoragePaths;
import com.ql.maindeer.network.StringUtils;

import java.io.File;

import org.json.JSONException;

public class CrashHandleService extends Service {
    /**
     * Log tag, also used by CrashSaveCallback.
     */
    static final String TAG = CrashHandleService.class.getSimpleName();
    
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Both the directory and the crash.log file inside it must exist before anything is
        // uploaded; otherwise the service just returns.
        if (DeviceUtils.fileExists(StoragePaths.crashLogDir)) {
            String log = StoragePaths.crashLogDir + "crash.log";
            if (!StringUtils.isEmpty(log) && new File(log).exists()) {
                uploadCrashLog(log);
            }
        }
        
        // With START_NOT_STICKY the system does not recreate the service if the process is killed;
        // a log left on disk is found on the next explicit start.
        return START_NOT_STICKY;
    }

    private void uploadCrashLog(String path) {
        // Defaults sent when no stored login can be read: user id 0 and an empty name.
        int userId = 0;
        String userName = "";
        PrefsManager prefs = PrefsManager.getInstance(this);
        
        try {
            // Parses the login JSON saved under "sp_user_info"; any failure is caught below and
            // only printed, so the upload still goes ahead with the defaults.
            LoginData data = JsonUtils.fromJson(LoginData.class, prefs.getString("sp_user_info"));
            if (data != null) {
                userName = data.getName();
                userId = data.getId();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        // Checked once so that both phone-state reads below are skipped together when the
        // permission is missing.
        boolean permissionDenied = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) 
                != PackageManager.PERMISSION_GRANTED;
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // The device id and SIM serial are sent as null when READ_PHONE_STATE is not granted.
        String deviceId = permissionDenied ? null : telephonyManager.getDeviceId();
        String tel = permissionDenied ? null : telephonyManager.getSimSerialNumber();
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String ifa = DeviceUtils.getDeviceUuid(this);
        
        AVObject crashs = new AVObject("CrashLog");
        crashs.put("ifa", ifa);
        crashs.put("user_name", userName);
        // Numeric values are stored as strings, e.g. user id 0 becomes "0".
        crashs.put("user_id", String.valueOf(userId));
        crashs.put("version_code", String.valueOf(AppInfoUtils.getVersionCode(this)));
        crashs.put("version_name", AppInfoUtils.getVersionName(this));
        crashs.put("cne", AppInfoUtils.getChannel(QLApplication.getInstance()));
        crashs.put("phone", String.valueOf(AppInfoUtils.getNetworkType(this)));
        crashs.put("device_id", deviceId);
        crashs.put("serial", tel);
        crashs.put("android_id", androidId);
        crashs.put("brand", AppInfoUtils.getBrand());
        crashs.put("model", AppInfoUtils.getModel());
        // The whole log file is read into memory and decoded with the platform default charset.
        crashs.put("crash_log", new String(DeviceUtils.readBytes(path)));
        crashs.put("android_version", AppInfoUtils.getAndroidVersion());
        // The save runs in the background; the callback deletes the log only on success.
        crashs.saveInBackground(new CrashSaveCallback(this));
    }
}
