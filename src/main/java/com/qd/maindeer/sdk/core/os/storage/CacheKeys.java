package com.qd.maindeer.sdk.core.os.storage;

import android.content.Context;

/**
 * Keys of the SDK's store (StoreHelper).
 */
public class CacheKeys {

    /** Where the app's JavaScript prefix (JsConfig) is kept. */
    public static String getKey(Context context) {
        return context.getPackageName() + ".js_prefix";
    }
}
