/*
 * Completion handler for the crash-log upload. On success it deletes crash.log so the same log is
 * not sent again; on failure it only logs the error message and keeps the file.
 */
package com.ql.maindeer.service;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.SaveCallback;
import com.ql.maindeer.network.AppLogger;
import com.ql.maindeer.network.DeviceUtils;
import com.ql.maindeer.network.StoragePaths;

class CrashSaveCallback extends SaveCallback {
    final CrashHandleService service;
    
    CrashSaveCallback(CrashHandleService service) {
        this.service = service;
    }

    @Override
    public void done(AVException e) {
        // A null exception means the save succeeded.
        if (e == null) {
            String crashlog = StoragePaths.crashLogDir + "crash.log";
            if (DeviceUtils.fileExists(crashlog)) {
                DeviceUtils.deleteFile(crashlog);
            }
            AppLogger.log(CrashHandleService.TAG, "Crash save sueccess.");
        } else {
            AppLogger.log(CrashHandleService.TAG, "Crash " + e.getMessage());
        }
    }
}
