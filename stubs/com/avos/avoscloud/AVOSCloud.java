/*
 * Stand-in for LeanCloud (com.avos.avoscloud). The cloud cannot be had: records are stored in the
 * app's files, in avoscloud/<class name>.json, one JSON object per line, where a run or a test
 * reads them back.
 */
package com.avos.avoscloud;

import android.content.Context;

import java.io.File;

public class AVOSCloud {

    static File storage;

    public static void initialize(Context context, String appId, String appKey) {
        storage = new File(context.getFilesDir(), "avoscloud");
    }
}
