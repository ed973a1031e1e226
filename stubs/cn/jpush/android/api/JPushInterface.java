/*
 * Stand-in for the JPush Android client (cn.jpush.android.api.JPushInterface). The push service
 * itself cannot be had: alias and tags are kept here as registered, and the callback hears 0.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class JPushInterface {

    /** Intent extra: the alert text of the push that opened a screen. */
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    /** Intent extra: the push's custom fields, as JSON. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    /** Notification builders by id. */
    public static final Map<Integer, BasicPushNotificationBuilder> builders = new HashMap<Integer, BasicPushNotificationBuilder>();
    /** The registered alias and tags. */
    public static String alias;
    public static Set<String> tags;

    /** Nothing here logs, so there is no debug output to switch. */
    public static void setDebugMode(boolean enabled) {
    }

    public static void init(Context context) {
    }

    /**
     * Registers the alias and the tags that are not null, and reports 0 to the callback on the
     * main thread.
     */
    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        if (alias != null) {
            JPushInterface.alias = alias;
        }
        if (tags != null) {
            JPushInterface.tags = tags;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, tags);
            }
        });
    }

    public static void setPushNotificationBuilder(Integer id, BasicPushNotificationBuilder builder) {
        builders.put(id, builder);
    }
}
