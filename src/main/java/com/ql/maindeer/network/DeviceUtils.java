/*
 * Produces a stable device id by trying stores in a fixed order. It checks the qianlu_uuid system
 * property, then the UUID file in the cache directory, then the one on external storage, then
 * preferences. Only after all of those does it build a new id from the telephony and Android ids.
 * Whenever a value is found or built, saveUuid writes it back to the property, both files and
 * preferences, so later calls stop at the first step. The file helpers (openFile, writeBytes,
 * readBytes) serve that persistence. The remaining methods trigger media scans and check or delete
 * files.
 */
package com.ql.maindeer.network;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.ql.maindeer.QLApplication;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 硬件设备相关工具方法
 */
public class DeviceUtils {

    /**
     * 获取设备uuid
     *
     * @param context the context
     * @return the device uuid
     */
    public static String getDeviceUuid(Context context) {
        // 1.获取system property:Java system property
        String uuid = System.getProperty("qianlu_uuid", "");
        // The property only lives for this process. Saving again copies the value back into files
        // or preferences that may have lost it.
        if (!StringUtils.isEmpty(uuid)) {
            saveUuid(uuid.getBytes());
        } else {
            // 2.从文件中获取
            byte[] bytes = new byte[0];
            try {
                // readBytes returns null when the file cannot be opened, so a missing cache file
                // falls through to the external storage copy.
                bytes = readBytes(StoragePaths.cacheAppDir + "UUID");// cache目录
                if (bytes == null || bytes.length <= 0) {
                    bytes = readBytes(StoragePaths.externalAppDir + "UUID");// sdcard
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // new String(bytes) uses the platform default charset, matching getBytes() in
            // saveUuid.
            if (bytes != null && bytes.length > 0 && !StringUtils.isEmpty(new String(bytes))) {
                saveUuid(bytes);
                uuid = new String(bytes);
            } else {
                // 3.获取手机各种ID
                PrefsManager sp = PrefsManager.getInstance(QLApplication.getInstance());
                // PrefsManager.getString returns an empty string for a missing key, so the isEmpty
                // check covers both absent and blank values.
                uuid = sp.getString("qianlu_uuid");
                if (!StringUtils.isEmpty(uuid)) {
                    saveUuid(uuid.getBytes());
                } else {
                    // 3.1报备数据源，sp存储
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    String imei = null;
                    String simSerialNumber = null;
                    try {
                        // IMEI
                        imei = tm.getDeviceId();
                        // 手机SIM卡的序列号
                        simSerialNumber = tm.getSimSerialNumber();
                    } catch (SecurityException e) {
                        // Without READ_PHONE_STATE the ids stay empty and are replaced below.
                        e.printStackTrace();
                    }
                    // android序列号
                    String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    /* 需要权限 <uses-permission
                     * android:name="android.permission.READ_PHONE_STATE" />*/
                    if (StringUtils.isEmpty(imei)) {
                        // Each missing id is replaced by a random string of the given length from
                        // StringUtils. The device still gets an id, but it will differ from one
                        // built from the real values.
                        imei = StringUtils.randomString(15);
                    }
                    if (StringUtils.isEmpty(simSerialNumber)) {
                        simSerialNumber = StringUtils.randomString(20);
                    }
                    if (StringUtils.isEmpty(androidId)) {
                        androidId = StringUtils.randomString(20);
                    }
                    // The raw source ids are kept under their own keys, separate from the final
                    // id.
                    sp.putString("sp_device_id", imei);
                    sp.putString("sp_sim_serial_number", simSerialNumber);
                    sp.putString("sp_android_id", androidId);

                    // 3.2由android id、设备id和sim序列号生成uuid
                    long deviceNum = androidId.hashCode();
                    // The imei hash fills the high 32 bits and the sim hash the low 32 bits.
                    long simNum = (long) imei.hashCode() << 32 | (simSerialNumber.hashCode() & 0xffffffffL);
                    // UUID.toString gives 36 characters in the 8-4-4-4-12 hex layout. Removing the
                    // four hyphens leaves 32 lowercase hex characters.
                    uuid = new java.util.UUID(deviceNum, simNum).toString().replace("-", "");
                    saveUuid(uuid.getBytes());
                }
            }
        }
        // On the file path, uuid holds the decoded file bytes. On the other paths, it holds the
        // property, preference or generated value.
        return uuid;
    }

    /**
     * 保存uuid
     *
     * @param bytes the bytes
     */
    public static void saveUuid(byte[] bytes) {
        String uuid = new String(bytes);
        try {
            // setProperty only affects the running process. Files and preferences carry the id
            // across restarts.
            System.setProperty("qianlu_uuid", uuid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // 保存到sdcard
            writeBytes(bytes, StoragePaths.externalAppDir + "UUID");
            // 保存到cache
            writeBytes(bytes, StoragePaths.cacheAppDir + "UUID");
        } catch (Exception e) {
            e.printStackTrace();
        }
        PrefsManager sp = PrefsManager.getInstance(QLApplication.getInstance());
        // PrefsManager commits synchronously, so the value is stored when this returns.
        sp.putString("qianlu_uuid", uuid);
    }


    /**
     * byte写文件
     *
     * @param bytes    the bytes
     * @param filePath the file path
     * @return 是否写入成功
     */
    public static boolean writeBytes(byte[] bytes, String filePath) {
        boolean isSuccess = false;
        FileOutputStream os = null;
        try {
            // Opening with append false deletes any existing file first, so the new bytes replace
            // the old content.
            File file = openFile(filePath, false);
            os = new FileOutputStream(file);
            os.write(bytes);
            // The result only reflects whether write completed. Errors during flush or close are
            // printed and do not change it.
            isSuccess = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return isSuccess;
    }

    /**
     * Open file file.
     *
     * @param fileName the file name
     * @param append   the append
     * @return the file
     */
    public static File openFile(String fileName, boolean append) {
        File file = new File(fileName);
        // Deletion only happens when not appending. With append true, an existing file is returned
        // as it is.
        if (!append && file.exists()) {
            file.delete();
        }
        if (!file.exists()) {
            try {
                File parentFile = file.getParentFile();
                if (parentFile != null && !parentFile.exists()) {
                    // Creates any missing parent directories so createNewFile can succeed.
                    // Failures are printed, and the File is still returned.
                    parentFile.mkdirs();
                }
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Delete file boolean.
     *
     * @param sPath the s path
     * @return the boolean
     */
    public static boolean deleteFile(String sPath) {
        boolean flag = false;
        File file = new File(sPath);
        // 路径为文件且不为空则进行删除
        if (file.isFile() && file.exists()) {
            flag = file.delete();
        }
        return flag;
    }

    /**
     * Is file exist boolean.
     *
     * @param filePath the file path
     * @return the boolean
     */
    public static boolean fileExists(String filePath) {
        boolean exist = false;
        try {
            // Any exception, such as a SecurityException, is printed and reported as false.
            exist = new File(filePath).exists();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return exist;
    }

    /**
     * 通知SD卡更新
     *
     * @param context the context
     */
    public static void scanMediaStorage(Context context) {
        // Below KitKat, the whole external storage is announced as mounted. From KitKat on, a
        // scan-file intent for its root is sent instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        } else {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }
        // Also asks the media scanner directly to scan the external storage root, with no MIME
        // types and no completion callback.
        MediaScannerConnection.scanFile(
                context,
                new String[]{Environment.getExternalStorageDirectory()
                        .getAbsolutePath()}, null, null);
    }

    /**
     * 发送广播，通知媒体扫描
     *
     * @param mContext
     */
    public static void broadcastMediaScan(Context mContext) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Points the scan intent at the share image directory, then runs the full external storage
        // scan.
        intent.setData(Uri.fromFile(new File(StoragePaths.shareImageDir)));
        mContext.sendBroadcast(intent);
        //除上述这个方法，还通过API来立即更新相册
        DeviceUtils.scanMediaStorage(mContext);
    }


    /**
     * 读文件字节
     *
     * @param filePath the file path
     * @return byte [ ]
     */
    public static byte[] readBytes(String filePath) {
        FileInputStream fis = null;
        DataInputStream dis = null;
        BufferedInputStream buf = null;
        byte[] bt = null;
        try {
            File file = new File(filePath);
            fis = new FileInputStream(file);
            dis = new DataInputStream(fis);
            buf = new BufferedInputStream(dis);
            // The buffer is sized from the file length cast to int. An empty file gives an empty
            // array, and a file that cannot be opened leaves bt null.
            bt = new byte[(int) file.length()];
            buf.read(bt);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the streams in the reverse order they were opened. Each close failure is
            // printed and does not stop the next close.
            if (buf != null) {
                try {
                    buf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (dis != null) {
                try {
                    dis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bt;
    }
}
