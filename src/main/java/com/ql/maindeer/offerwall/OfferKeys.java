/*
 * Looks each key up through the application instance's string resources on every call. Changing a
 * key means editing the string resources, not this class.
 */
package com.ql.maindeer.offerwall;

import com.ql.maindeer.QLApplication;
import com.ql.maindeer.R;

/**
 * Service keys, read from the string resources.
 */
public class OfferKeys {

    /** LeanCloud app id. */
    public static String getLeanCloudAppId() {
        return QLApplication.getInstance().getString(R.string.leancloud_app_id);
    }

    /** LeanCloud app key. */
    public static String getLeanCloudAppKey() {
        return QLApplication.getInstance().getString(R.string.leancloud_app_key);
    }

    public static String getWapsKey() {
        return QLApplication.getInstance().getString(R.string.waps_app_id);
    }

    public static String getGoogleKey() {
        return QLApplication.getInstance().getString(R.string.google_key);
    }
}
