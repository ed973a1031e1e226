/*
 * Wraps Umeng features: a forced update check run after fixed update settings, sign-in and
 * sign-out profile tracking, and reads of two online config parameters. Those parameter values are
 * cached in PrefsManager for other code to read.
 */
package com.ql.maindeer.sdk;

import android.content.Context;

import com.ql.maindeer.network.PrefsManager;
import com.ql.maindeer.network.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateConfig;

public class UmengHelper {
    private static final String TAG = UmengUpdateAgent.class.getSimpleName();

    /**
     * Check for new version.
     *
     * @param context  the context
     */
    public static void checkForUpdate(Context context) {
        // 配置
        configUmengUpdate();

        // The settings are applied first so this forced check runs with them.
        UmengUpdateAgent.forceUpdate(context);
    }

    private static void configUmengUpdate() {
        // setDefault runs first so the setters below override the defaults instead of being reset
        // by them.
        UmengUpdateAgent.setDefault(); // 默认值
        UmengUpdateAgent.setDeltaUpdate(false); // 关闭增量更新
        UmengUpdateAgent.setUpdateOnlyWifi(false); // 不限于WiFi下更新
        UmengUpdateAgent.setUpdateCheckConfig(false);
        UpdateConfig.setDebug(false); // 关闭友盟的debug模式
    }

    /**
     * 友盟监控用户登录帐户.
     *
     * @param uid
     */
    public static void onUserSignIn(String uid) {
        MobclickAgent.onProfileSignIn(uid);
    }

    /**
     * 友盟监控用户退出登录.
     */
    public static void onUserSignOff() {
        MobclickAgent.onProfileSignOff();
    }

    public static boolean refreshUpdateFlag(Context ctx) {
        boolean ret = false;

        PrefsManager prefsm = PrefsManager.getInstance(ctx);
        // 拉取在线参数
        OnlineConfigAgent.getInstance().updateOnlineConfig(ctx);
        String isUpdateNow = OnlineConfigAgent.getInstance().getConfigParams(ctx, "upgrade_mode");

        // Only "1" after trimming turns the flag on; " 1 " gives true, while null, empty or "2"
        // give false.
        if (!StringUtils.isEmpty(isUpdateNow) && "1".equals(isUpdateNow.trim())) {
            // The flag is written on both branches, so an earlier true is cleared once the
            // parameter changes.
            prefsm.putBoolean("sp_is_update_now", true);
            ret = true;
        } else {
            prefsm.putBoolean("sp_is_update_now", false);
            ret = false;
        }

        return ret;
    }

    /**
     * 同步任务列表.
     * @param ctx
     */
    public static void syncUnionTasks(Context ctx) {
        PrefsManager prefsm = PrefsManager.getInstance(ctx);
        // 拉取在线参数
        OnlineConfigAgent.getInstance().updateOnlineConfig(ctx);
        String taskList = OnlineConfigAgent.getInstance().getConfigParams(ctx, "union_task_list");
        // The raw parameter is stored as is, even when null or empty, replacing any earlier list.
        prefsm.putString("sp_union_task_list", taskList);
    }
}
