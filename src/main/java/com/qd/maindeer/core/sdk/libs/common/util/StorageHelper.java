package com.qd.maindeer.core.sdk.libs.common.util;

import android.content.Context;

/**
 * Free space in the app's files.
 */
public class StorageHelper {

    public static boolean hasSpace(Context context, long bytes) {
        return context.getFilesDir().getUsableSpace() >= bytes;
    }
}
