/*
 * Static helpers around JPush. Tag and alias strings are checked against one regex and then posted
 * to a caller-supplied Handler as messages: what 1002 carries a tag set and what 1001 carries an
 * alias. Two notification styles are registered under builder ids 1 and 2. Push extras, given as a
 * JSON string, are flattened into a string map. Invalid input is logged and dropped rather than
 * thrown.
 */
package com.ql.maindeer.sdk;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.ql.maindeer.R;
import com.ql.maindeer.network.AppLogger;
import com.ql.maindeer.network.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class PushUtils {
    private static final String TAG = PushUtils.class.getSimpleName();

    /**
     * 设置标签,多个标签可以用逗号分隔
     */
    public static final void setTags(String tagStr, Handler msgHandler) {
        if (!StringUtils.isEmpty(tagStr)) {
            // String.split keeps empty pieces between commas, so "a,,b" gives an empty tag, which
            // the regex accepts.
            String[] sArray = tagStr.split(",");
            // The LinkedHashSet drops repeated tags while keeping first-seen order, so "a,b,a"
            // sends [a, b].
            Set<String> tagSet = new LinkedHashSet<String>();

            for (String sTagItme : sArray) {
                // Spaces become underscores before checking, so "vip user" is validated and stored
                // as "vip_user".
                String mTag = sTagItme.replace(" ", "_");
                // 检查标签是否合法
                if (isValidTag(mTag)) {
                    tagSet.add(mTag);
                } else {
                    AppLogger.error(TAG, "JPush tag 格式错误.");
                    // One invalid tag ends the whole call, and no message is sent, not even for
                    // tags that already passed.
                    return;
                }
            }

            // The handler receives the tag set as the message object.
            msgHandler.sendMessage(msgHandler.obtainMessage(1002, tagSet));
        } else {
            AppLogger.error(TAG, "JPush tag is empty.");
        }
    }

    /**
     * 设置设备别名
     */
    public static void setAlias(String aliasStr, Handler msgHandler) {
        if (TextUtils.isEmpty(aliasStr)) {
            AppLogger.error(TAG, "JPush alias is empty.");
            return;
        }

        // 检查别名是否合法
        if (!isValidTag(aliasStr)) {
            AppLogger.error(TAG, "JPush alias 格式错误.");
            return;
        }

        // The alias is sent as is; unlike tags, spaces are not replaced, so an alias containing a
        // space has already failed the check above.
        msgHandler.sendMessage(msgHandler.obtainMessage(1001, aliasStr));
    }

    /**
     * 默认的通知样式
     *
     * @param context
     */
    public static void setDefaultNotificationBuilder(Context context) {
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
        builder.statusBarDrawable = R.drawable.appicon;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL; // 设置为点击后自动消失
        builder.notificationDefaults = Notification.DEFAULT_SOUND; // 设置为铃声（ Notification.DEFAULT_SOUND）或者震动（ Notification.DEFAULT_VIBRATE）
        // Registers this style with JPush under builder id 1.
        JPushInterface.setPushNotificationBuilder(1, builder);
    }

    /**
     * 自定义的通知样式
     *
     * @param context
     */
    public static void setCustomNotificationBuilder(Context context) {
        CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(context,
                R.layout.widget_notification_layout,
                R.id.icon,
                R.id.title,
                R.id.text);
        builder.layoutIconDrawable = R.drawable.appicon;
        builder.statusBarDrawable = R.drawable.appicon;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL; // 设置为点击后自动消失
        builder.notificationDefaults = Notification.DEFAULT_SOUND; // 设置为铃声（ Notification.DEFAULT_SOUND）或者震动（ Notification.DEFAULT_VIBRATE）
        builder.developerArg0 = "developerArg2";
        // Registered under id 2, separate from the default style's id 1.
        JPushInterface.setPushNotificationBuilder(2, builder);
    }

    // 校验Tag Alias 只能是数字,英文字母,中文,下划线和连字符
    public static boolean isValidTag(String tag) {
        // The range U+4E00 to U+9FA5 covers the Chinese characters, and the quantifier {0,} means
        // the empty string also matches.
        String regex = "^[\u4e00-\u9fa5A-Za-z0-9_-]{0,}$";
        // Pattern.matches compiles the regex on each call and requires the whole string to match.
        return Pattern.matches(regex, tag);
    }

    /**
     * 获取自定义的参数map
     * <p/>
     * extras是一个json字符串
     *
     * @param extras
     * @return
     */
    public static Map<String, String> parseExtras(String extras) {
        Map<String, String> map = new HashMap<String, String>();
        JSONObject json;
        try {
            // Malformed JSON throws JSONException, which is logged; any other exception is
            // printed. Either way the map built so far is returned, so callers never get null.
            json = new JSONObject(extras);
            Iterator<String> it = json.keys();
            while (it.hasNext()) {
                String key = it.next().toString();
                // optString turns non-string values into text, e.g. the number 5 becomes "5".
                String value = json.optString(key);
                map.put(key, value);
            }
        } catch (JSONException e) {
            AppLogger.error(TAG, "Get JPush message extra JSON error!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return map;
    }

}
