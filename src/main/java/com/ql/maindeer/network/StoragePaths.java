/*
 * Central directory paths for the app, computed once when the class is first loaded.
 */
package com.ql.maindeer.network;

import android.os.Environment;

import com.ql.maindeer.QLApplication;

public class StoragePaths {


    //-----------------------↓↓↓↓↓ /storage/emulated/0/       外部存储↓↓↓↓-------------------------------
    /**
     * 外部存储：/storage/emulated/0/
     */
    public static final String externalStorage = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * /storage/emulated/0/DCIM
     * 相机图片目录
     */
    public static final String dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath();

    //-----------------------↓↓↓↓↓ app沙盒内部缓存目录↓↓↓↓-------------------------------
    /**
     * 内部缓存目录
     */
    public static final String cacheDir = QLApplication.getInstance().getCacheDir().getAbsolutePath();

    /**
     * 内部缓存下的应用目录
     */
    public static final String cacheAppDir = cacheDir + "/QIANLU/";

    /**
     * 应用缓存目录下的crashlog/
     * 崩溃日志目录
     */
    public static final String crashLogDir = cacheAppDir + "crashlog/";

    //-----------------------↓↓↓↓↓ APP自定义的sdcard目录 卸载不删除↓↓↓↓-------------------------------

    /**
     * 外部存储应用目录
     */
    public static final String externalAppDir = externalStorage + "/QIANLU/";


    /**
     * 外部存储应用目录下的headImg/
     * 头像目录
     */
    public static final String headImgDir = externalAppDir + "headImg/";

    /**
     * 图片分享目录
     */
    public static final String shareImageDir = externalAppDir + "ShareImage/";
}
